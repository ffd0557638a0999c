/*
 * Lists the four states an API can be in, each with a numeric code and a label. The methods look
 * up a state from its code and tell which codes count as active.
 */
package com.talvibex.laser.service.suppercore.router;

import org.apache.commons.lang3.ArrayUtils;

public enum ApiState {
    APPLY_ONLINE(4, "申请上线"),
    ONLINE(1, "已上线"),
    APPLY_OFFLINE(5, "申请下线"),
    OFFLINE(0, "已下线");

    private final int code;
    private final String msg;

    ApiState(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Scans every constant for a matching code. Null, or a code no constant has such as 2, gives
     * null, so callers must handle a null result.
     */
    public static ApiState getStateByCode(Integer code) {

        if (code != null) {
            for (ApiState state : values()) {
                if (state.code == code) {
                    return state;
                }
            }
        }
        return null;
    }


    /**
     * The active codes are ONLINE's 1 and APPLY_OFFLINE's 5. A new array is built on each call.
     */
    public static int[] getActiveStates(){
        return new int[]{ONLINE.getCode(), APPLY_OFFLINE.getCode()};
    }

    /**
     * For example, isActiveState(5) is true and isActiveState(4) is false.
     */
    public static  boolean isActiveState(Integer state){
        return ArrayUtils.contains(getActiveStates(),state);
    }
    /**
     * Codes come out in declaration order, 4, 1, 5, 0, not sorted.
     */
    public static int[] getAllStateCode(){
        ApiState[] states = values();
        int[] state = new int[states.length];
        for (int i=0;i< states.length;i++){
            state[i] = states[i].getCode();
        }
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode(){return code;}
}
