// Stand-in for NoHttp (com.yanzhenjie.nohttp), which no registry serves: a download of url into fileFolder/fileName.
// isRange resumes a partial download (kept as fileName + ".nohttp") with a Range header; isDeleteOld fetches the
// file again when it already exists, otherwise an existing file is reported finished at once.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.RequestMethod;

public class DownloadRequest extends BasicRequest {
    final String fileFolder;
    final String fileName;
    final boolean isRange;
    final boolean isDeleteOld;

    public DownloadRequest(String url, RequestMethod method, String fileFolder, String fileName, boolean isRange, boolean isDeleteOld) {
        super(url, method);
        this.fileFolder = fileFolder;
        this.fileName = fileName;
        this.isRange = isRange;
        this.isDeleteOld = isDeleteOld;
    }
}
