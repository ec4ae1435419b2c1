package com.brinorix.wirstband.rank.beans;

import java.io.Serializable;

/**
 * One row of a friend or world ranking, or of a friend search, as Gson reads it from the
 * server's result list. The user fields use the same names as UserProfile.
 */
public class RankFriend implements Serializable {

    private String userId;
    private String nickname;
    private String headPicFullUrl;
    /**
     * Place in the ranking, starting at 1; 0 when the list is not a ranking.
     */
    private int ranking;
    /**
     * Steps counted for the ranked period.
     */
    private int steps;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadPicFullUrl() {
        return headPicFullUrl;
    }

    public int getRanking() {
        return ranking;
    }

    public int getSteps() {
        return steps;
    }
}
