/*
 * Wraps the list of external SKU change rows applied in one batch.
 */
package com.elreno.commodity.busi.bo;

import java.util.List;

import lombok.Data;

@Data
public class ModityXExtSkuChangeReqBO {
    private List<XExtSkuChangeReqVO> modityList;
}
