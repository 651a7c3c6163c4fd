/*
 * Approval submission request: the acting user, the SKUs and their supplier, plus an attachment
 * and operation content.
 */
package com.elreno.commodity.busi.bo;

import java.util.List;

import lombok.Data;

@Data
public class ElecSkuChangeApproveReqBO {
    private Long userId;
    private List<Long> skuIds;
    private Long supplierId;
    private String userName;
    private String attachment;
    private String operateContent;
}
