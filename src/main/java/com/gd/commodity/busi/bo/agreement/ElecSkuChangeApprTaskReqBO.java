/*
 * Task query filter by SKU, supplier and approval status.
 */
package com.gd.commodity.busi.bo.agreement;

import lombok.Data;

@Data
public class ElecSkuChangeApprTaskReqBO {
    private Long skuId;
    private Long supplierId;
    private Integer approveStatus;
}
