/*
 * Uploads a watch-face file, given as a stream or a file path, through the shared file-upload
 * action under type code 0x0c.
 */
package com.brinorix.wirstband.protocols.v10.action;

import java.io.InputStream;

/**
 * 用于传输表盘的动作
 */
public class SetWatchFaceTransAction extends BaseUploadFileTransAction {

    /**
     * @param inputStream 文件输入流
     */
    public SetWatchFaceTransAction(InputStream inputStream) {
        super(inputStream, 0x0c);
    }

    /**
     * @param filePath 文件全名
     */
    public SetWatchFaceTransAction(String filePath) {
        super(filePath, 0x0c);
    }


}
