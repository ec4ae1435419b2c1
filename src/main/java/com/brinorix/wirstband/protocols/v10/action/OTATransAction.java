/*
 * Uploads a file from a stream or a path through BaseUploadFileTransAction, always with request
 * type 4.
 */
package com.brinorix.wirstband.protocols.v10.action;

import java.io.InputStream;

public class OTATransAction extends BaseUploadFileTransAction {
    public OTATransAction(InputStream inputStream) {
        super(inputStream, 4);
    }

    public OTATransAction(String filePath) {
        super(filePath, 4);
    }
}
