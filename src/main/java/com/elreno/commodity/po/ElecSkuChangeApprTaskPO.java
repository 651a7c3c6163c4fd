/*
 * One SKU change approval task, keyed by an id that insert fills in.
 */
package com.elreno.commodity.po;

import java.util.Date;

import lombok.Data;

@Data
public class ElecSkuChangeApprTaskPO {
    private Long elecSkuChangeApprTaskId;
    private Long skuId;
    private Long supplierId;
    private String skuCode;
    private String skuName;
    /** 审批状态 0-审批中 1-审批通过 2-审批驳回 */
    private Integer approveStatus;
    private Date createTime;
}
