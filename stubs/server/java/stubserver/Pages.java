package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The small HTML pages the app opens in its web views (their bridge is "LabiWinJSI": the close
 * button calls LabiWinJSI.closeWindow()) and the one-page PDFs it downloads (contracts, the
 * settlement certificate).
 */
final class Pages {

    private Pages() {
    }

    /** A page of a title and paragraphs of plain text. */
    static Controller.Page text(String title, String... paragraphs) {
        StringBuilder body = new StringBuilder();
        for (String paragraph : paragraphs) {
            body.append("<p>").append(esc(paragraph)).append("</p>");
        }
        return html(title, body.toString());
    }

    /** The page of data/app.json "pages" under key. */
    static Controller.Page fromData(Call call, String key) {
        JsonObject page = call.catalog.get("app").getAsJsonObject("pages").getAsJsonObject(key);
        List<String> text = new ArrayList<>();
        for (JsonElement line : page.getAsJsonArray("text")) {
            text.add(line.getAsString());
        }
        return text(page.get("title").getAsString(), text.toArray(new String[0]));
    }

    /** The page shown when the link's token is no (longer a) session. */
    static Controller.Page loggedOut() {
        return text("请先登录", "登录已失效，请返回应用重新登录后再打开此页面。");
    }

    /** A page of a title and body HTML (escape what comes from users with {@link #esc}). */
    static Controller.Page html(String title, String body) {
        return Controller.Page.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#333}h1{font-size:18px}"
                + "table{border-collapse:collapse;width:100%}td,th{border:1px solid #ddd;padding:4px;font-size:13px}"
                + "button{margin-top:16px;width:100%;padding:10px}</style></head><body><h1>" + esc(title) + "</h1>"
                + body + "<button onclick=\"if(window.LabiWinJSI){LabiWinJSI.closeWindow()}else{history.back()}\">"
                + "关闭</button></body></html>");
    }

    /** A table of rows of cells, the first row as its head. */
    static String table(List<String[]> rows) {
        StringBuilder html = new StringBuilder("<table>");
        for (int i = 0; i < rows.size(); i++) {
            html.append("<tr>");
            for (String cell : rows.get(i)) {
                html.append(i == 0 ? "<th>" : "<td>").append(esc(cell)).append(i == 0 ? "</th>" : "</td>");
            }
            html.append("</tr>");
        }
        return html.append("</table>").toString();
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    /** A one-page PDF of lines of text (Helvetica: characters outside ASCII print as '?'). */
    static Controller.Page pdf(String... lines) {
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 16 TL 50 790 Td");
        for (String line : lines) {
            StringBuilder text = new StringBuilder();
            for (char c : line.toCharArray()) {
                text.append(c == '(' || c == ')' || c == '\\' ? "\\" + c : c >= 32 && c < 127 ? String.valueOf(c) : "?");
            }
            content.append(" (").append(text).append(") Tj T*");
        }
        content.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return new Controller.Page("application/pdf", out.toByteArray());
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
