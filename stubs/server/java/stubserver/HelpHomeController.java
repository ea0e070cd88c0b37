package stubserver;

/** helpHome: the help pages on contacts and location authorisation and the help index (data/app.json "pages"). */
final class HelpHomeController extends Controller {

    HelpHomeController() {
        super("helpHome");
        for (String method : new String[]{"authorHelp", "andGPS", "helpIndex"}) {
            page(method, call -> Pages.fromData(call, "helpHome/" + method));
        }
    }
}
