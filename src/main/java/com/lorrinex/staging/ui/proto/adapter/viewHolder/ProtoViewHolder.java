/*
 * Binds one contract row and downloads its PDF when tapped. updateView derives a file name from
 * the loan code and item name and points the shared lorrinexFile at the resolved path. onClick
 * resolves that name again, deletes the file lorrinexFile names, and starts ProgressDownloader
 * with this row's dialog and this holder as the callback. On success the dialog is dismissed and
 * the file is opened in a PDF viewer. On failure the dialog is dismissed, a toast is shown and the
 * partial file is deleted.
 */
package com.lorrinex.staging.ui.proto.adapter.viewHolder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.proto.model.ProtoModel;
import com.lorrinex.staging.util.ProgressDownloader;
import com.lorrinex.staging.utils.ToastUtil;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

import java.io.File;
import java.io.IOException;

public class ProtoViewHolder extends ViewHolder<ProtoModel.ProtoItem> implements View.OnClickListener,ProgressDownloader.DownloadCallback{

    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;

    private final TextView name;
    private final TextView btnDownload;
    private Context mContext;
    private String loanCode;
    /**
     * Static, so all rows share it. A tap deletes whichever file it points to at that moment.
     */
    public static File lorrinexFile = null;

    private String fileName;

    private File downloadFile;

    /**
     * One horizontal progress dialog per row that cannot be cancelled. It is passed to
     * ProgressDownloader with each download.
     */
    private ProgressDialog mProgressDialog;
    /**
     * The click listener is attached once. The item a tap acts on is the one bound at click time,
     * read through get().
     */
    public ProtoViewHolder(Activity activity, ViewGroup viewGroup,String loan_code) {
        super(activity, viewGroup, R.layout.item_proto);
        loanCode = loan_code;
        mContext = activity;
        name = (TextView) itemView.findViewById(R.id.name);
        btnDownload = (TextView)itemView.findViewById(R.id.tv_download);
        btnDownload.setOnClickListener(this);


        if(mProgressDialog == null){
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
        }
    }

    /**
     * Resolves a name under <external storage>/lorrinex/download, creating the folder. It returns null when the canonical
     * path leaves that folder (for example, a name containing "../") or when canonicalisation
     * throws.
     */
    private static File resolveDownloadFile(String name){
        File dir = new File(Environment.getExternalStorageDirectory()+"/lorrinex/download");
        dir.mkdirs();
        File file = new File(dir, name);
        try {
            String base = dir.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(base)) {
                return file;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /**
     * Rebuilds a File from the shared field's absolute path and checks whether it exists. Returns
     * false while no row has set the field or the last resolution gave null.
     */
    private boolean fileIsExists(){
        if(lorrinexFile == null){
            return false;
        }
        File temp = new File(lorrinexFile.getAbsolutePath());
        if(!temp.exists()){
            return false;
        }
        return true;
    }

    /**
     * Posts the dismiss through runOnUiThread, so both download callbacks can call it from any
     * thread.
     */
    private void hideProgress(){
        AppBootstrap.getInstance().runOnUiThread(()-> {
            if(mProgressDialog != null){
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Opens this row's downloadFile as a file-scheme Uri with type application/pdf.
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context. With no viewer
     * installed the exception is swallowed and nothing opens.
     */
    private void openPdf(){
        Uri path = Uri.fromFile(downloadFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(path, "application/pdf");
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app available to view the PDF
        }

    }

    /**
     * A tap is ignored when the bound item is null or its url is empty. Example: loan code L1 and
     * item name A give fileName L1A.pdf, which resolves to <external
     * storage>/lorrinex/download/L1A.pdf.
     */
    @Override
    public void onClick(View view) {
        ProtoModel.ProtoItem item = get();
        if(item==null)
            return;
        if (!TextUtils.isEmpty(item.getUrl())) {
            // A null target means the name left the folder or canonicalisation failed. In that
            // case nothing is deleted or downloaded.
            File target = resolveDownloadFile(fileName);
            if(target == null){
                ToastUtil.show("下载出错，请稍后重试");
                return;
            }
            if(fileIsExists()){
                lorrinexFile.delete();
            }
            mProgressDialog.show();
            // Must be set before the download starts, because both callbacks read downloadFile.
            lorrinexFile = target;
            downloadFile = target;
            ProgressDownloader.download(item.getUrl(), lorrinexFile.getAbsolutePath(), mProgressDialog, this);
        }
    }

    @Override
    public void onDownloadFailed() {
        hideProgress();
        ToastUtil.show("下载出错，请稍后重试");
        // remove the partially downloaded file
        File file = downloadFile;
        if(file != null && file.exists()){
            file.delete();
        }
    }

    @Override
    public void onDownloadSuccess() {
        hideProgress();
        openPdf();
    }

    /**
     * Runs on every bind. It recomputes fileName, recreates the folder if needed and repoints the
     * static lorrinexFile to this row's path, or to null when resolution fails. The button label
     * is always the same.
     */
    @Override
    protected void updateView(ProtoModel.ProtoItem data) {
        fileName = loanCode+data.getName()+".pdf";
        name.setText(data.getName());
        lorrinexFile = resolveDownloadFile(fileName);
        btnDownload.setText("查看");
    }
}
