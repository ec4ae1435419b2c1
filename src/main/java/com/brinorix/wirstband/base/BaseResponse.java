package com.brinorix.wirstband.base;

/**
 * Envelope shared by every server reply: code is "1000" on success (ResponseCode.SUCCESS), any
 * other value names the error. Subclasses add the typed result field.
 */
public class BaseResponse {

    private String code;

    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
