/*
 * One approval log entry: the SKU and supplier, who submitted it, attachment, content, approval
 * type and delete flag.
 */
package com.ohaotian.commodity.dao.po;

import java.util.Date;

import lombok.Data;

@Data
public class ElecSkuApproveLogPO {
    private Long supplierId;
    private Long skuId;
    private Long createLoginId;
    private String approver;
    private String attachment;
    private String operateContent;
    private Integer approveType;
    private Integer isDelete;
    private Date createTime;
}
