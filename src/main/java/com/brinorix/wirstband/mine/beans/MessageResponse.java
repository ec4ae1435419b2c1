package com.brinorix.wirstband.mine.beans;

import com.brinorix.wirstband.base.BaseResponse;

import java.util.List;

public class MessageResponse extends BaseResponse {

    /**
     * Stays null when the response carries no list.
     */
    private List<Message> result;

    public List<Message> getResult() {
        return result;
    }

    public void setResult(List<Message> result) {
        this.result = result;
    }
}
