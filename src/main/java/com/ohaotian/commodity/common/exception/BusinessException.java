/*
 * Unchecked error carrying a message code beside its text; the code may be null.
 */
package com.ohaotian.commodity.common.exception;

import lombok.Getter;

@Getter
public class BusinessException extends RuntimeException {

    private final String msgCode;

    public BusinessException(String msgCode, String message) {
        super(message);
        this.msgCode = msgCode;
    }
}
