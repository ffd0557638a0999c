/*
 * Lists the eight states an app can be in, each with a numeric code and a label. It offers the
 * same code lookup and active-state checks as ApiState, but with its own code values.
 */
package com.talvibex.laser.service.suppercore.router;

import org.apache.commons.lang3.ArrayUtils;

public enum AppState {

    NEW(0, "新建"),
    APPLY_PRE_ONLINE(2, "申请预上线"),
    PRE_ONLINE(3, "预上线"),
    APPLY_ONLINE(4, "申请上线"),
    ONLINE(1, "已上线"),
    APPLY_OFFLINE(5, "申请下线"),
    /**
     * OFFLINE is 6 here while ApiState.OFFLINE is 0, so codes of the two enums are not
     * interchangeable.
     */
    OFFLINE(6, "已停用"),
    VALIDATE(7,"验证中");


    private final int code;
    private final String msg;

    AppState(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * A linear scan over all constants. Null, or any code outside 0 to 7, gives null.
     */
    public static AppState getStateByCode(Integer code) {

        if (code != null) {
            for (AppState state : values()) {
                if (state.code == code) {
                    return state;
                }
            }
        }
        return null;
    }

    /**
     * True for 3, 4, 1 and 5. NEW (0), OFFLINE (6) and VALIDATE (7) count as inactive.
     */
    public static boolean isActiveState(Integer state){
        return ArrayUtils.contains(getActiveStates(),state);
    }

    public static int[] getActiveStates(){
        return new int[]{PRE_ONLINE.getCode(),APPLY_ONLINE.getCode(), ONLINE.getCode(), APPLY_OFFLINE.getCode()};
    }

    /**
     * Codes come out in declaration order: 0, 2, 3, 4, 1, 5, 6, 7.
     */
    public static int[] getAllStateCode(){
        AppState[] states = values();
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
