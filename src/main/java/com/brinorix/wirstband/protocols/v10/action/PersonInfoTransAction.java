/*
 * Sends height and weight first and then target steps, as two setting frames with one reply per
 * frame. onStart writes the head of the queue, and each reply removes that head and is checked
 * against it. A good reply either writes the next frame and returns CONTINUE, or ends the action
 * if none remain. A bad reply empties the queue, so parse returns false and no later frame is
 * sent.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;

import java.util.LinkedList;

public class PersonInfoTransAction extends TransActionV10<Boolean> {

    /**
     * The order of adding sets the send order, and the head is always the frame awaiting a reply.
     */
    private LinkedList<BasePersonInfoTransAction> mTransActions = new LinkedList<>();

    /**
     * Starts true, so a run that never sees a failed reply reports success, including one with an
     * empty queue.
     */
    private boolean mOnResult = true;

    public PersonInfoTransAction(int height, int weight, int targetSteps) {
        mTransActions.add(new WeightHeightTransAction(height, weight));
        mTransActions.add(new TargetTransAction(targetSteps));
    }

    @Override
    public int getCmdEffectiveCount() {
        return 0x09;
    }

    @Override
    protected void onStart() {
        write(serialize());
    }

    @Override
    public Boolean parse() {
        return mOnResult;
    }

    private byte[] serialize() {
        return !mTransActions.isEmpty() ? mTransActions.peek().serialize() : new byte[0];
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] data, int offset, int length) {
        boolean isCurrentTransSuccess = false;
        if (!mTransActions.isEmpty()) {
            // Serializes the removed sub-action again only to read its byte 1, which the reply
            // must echo in its byte 2.
            byte dataType = mTransActions.remove().serialize()[0x1];
            isCurrentTransSuccess =
                    Action.isResponseHeaderValid(data, 0x03)
                            && Verifier.isValidData(data)
                            && (data[0x01] & 0xff) == 0x00
                            && (data[0x02] & 0xff) == (dataType);

            if (!isCurrentTransSuccess) {
                mTransActions.clear();
                mOnResult = false;
            } else {
                if (!mTransActions.isEmpty()) {
                    write(serialize());
                    return TransAction.ReceiveResult.CONTINUE;
                }
            }
        }

        return TransAction.ReceiveResult.COMPLETED;
    }
}
