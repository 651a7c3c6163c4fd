/*
 * Holds shared values, such as the flag that marks a record undeleted.
 */
package com.elreno.commodity.constant;

public class Constant {

    /** 未删除 */
    public static final Integer IS_DELETE = 0;
}
