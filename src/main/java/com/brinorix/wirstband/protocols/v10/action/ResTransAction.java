/*
 * Uploads a file from a stream or a path through BaseUploadFileTransAction, passing the caller's
 * reqType straight to it.
 */
package com.brinorix.wirstband.protocols.v10.action;

import java.io.InputStream;

public class ResTransAction extends BaseUploadFileTransAction {
    public ResTransAction(InputStream inputStream, int reqType) {
        super(inputStream, reqType);
    }

    public ResTransAction(String resFilePath, int reqType) {
        super(resFilePath, reqType);
    }
}
