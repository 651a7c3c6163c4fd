/*
 * Outcome of an approval submission: a response code and its description.
 */
package com.elreno.commodity.busi.bo;

import lombok.Data;

@Data
public class ElecSkuChangeApproveRsqBO {
    private String respCode;
    private String respDesc;
}
