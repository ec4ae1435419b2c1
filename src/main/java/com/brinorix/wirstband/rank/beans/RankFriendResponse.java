/*
 * Response bean that adds a list of RankFriend entries, under the field result, to the common
 * BaseResponse fields.
 */
package com.brinorix.wirstband.rank.beans;

import com.brinorix.wirstband.base.BaseResponse;

import java.util.List;

public class RankFriendResponse extends BaseResponse{
    private List<RankFriend> result;

    public List<RankFriend> getResult() {
        return result;
    }

    public void setResult(List<RankFriend> result) {
        this.result = result;
    }
}
