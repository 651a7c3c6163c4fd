/*
 * Declares the insert that stores one approval log record.
 */
package com.ohaotian.commodity.dao;

import com.ohaotian.commodity.dao.po.ElecSkuApproveLogPO;

public interface ElecSkuApproveLogMapper {

    int insert(ElecSkuApproveLogPO record);
}
