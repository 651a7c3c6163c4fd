/*
 * Task query result, with exactly the fields of the task record it extends.
 */
package com.gd.commodity.busi.bo.agreement;

import com.elreno.commodity.po.ElecSkuChangeApprTaskPO;

public class ElecSkuChangeApprTaskRspBO extends ElecSkuChangeApprTaskPO {
}
