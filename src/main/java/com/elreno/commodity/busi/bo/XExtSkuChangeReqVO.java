/*
 * One external SKU change row, used as a batch request item and as the change mapper's parameter
 * and result type.
 */
package com.elreno.commodity.busi.bo;

import java.util.Date;

import lombok.Data;

@Data
public class XExtSkuChangeReqVO {
    private Long id;
    private Long extSkuId;
    private Long supplierId;
    private Long msgGetId;
    private Integer extSkuState;
    /** 处理状态 1-已废止 */
    private Integer extSkuHandleState;
    private Integer msgGetType;
    private Integer skuPoolState;
    private Integer isDelete;
    private Date msgGetTime;
    private Date createTime;
}
