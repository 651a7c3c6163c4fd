/*
 * Declares the call that submits chosen SKUs for change approval and returns a coded response.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.ElecSkuChangeApproveReqBO;
import com.elreno.commodity.busi.bo.ElecSkuChangeApproveRsqBO;

public interface ElecSkuDetailChangeSubmitApproveService {

    ElecSkuChangeApproveRsqBO submitSkuDetailApprove(ElecSkuChangeApproveReqBO elecSkuChangeApproveReqBO);
}
