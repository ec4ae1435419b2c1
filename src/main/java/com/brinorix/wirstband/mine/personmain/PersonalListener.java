/*
 * Nests callback interfaces for personal-screen results: profile fetch, messages, user requests,
 * rank display and friends. Most pair a boolean outcome or fetched data with a failure call.
 */
package com.brinorix.wirstband.mine.personmain;

import android.os.Message;

import com.brinorix.wirstband.mine.beans.UserProfile;

import java.util.List;

public interface PersonalListener {
    interface UserProfileListener{
        void onFetched(UserProfile userProfile);
        void onFetchFailed();
    }

    interface MessageListener{
        /**
         * Message here is android.os.Message, per the import, not the app's message bean.
         */
        void onFetched(List<Message> messageList);
        void onFetchFailed();
        void onUpdate(boolean update);
    }

    interface UserRequestListener{
        void onUserRequestAgreed(boolean agree);
        void onUserRequestIgnored(boolean ignored);
    }

    interface DisplayInTrankListener{
        void onDisplaySettle(boolean display);
    }

    interface FriendListener{
        void onAdded(boolean added);
        void onAddFailed();
        void onDeleted(boolean deleted);
        void onFetchFailed();
    }
}
