/*
 * Posted to the UI thread for each downloaded chunk, it copies the callback's current progress
 * percentage into the update dialog's progress bar.
 */
package app.dialog;

public class ProgressRunnable implements Runnable {

    public final DownloadCallback downloadCallback;

    public ProgressRunnable(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void run() {
        downloadCallback.updateDialog.binding.progressBar.setProgress(downloadCallback.getProgress());
    }

}
