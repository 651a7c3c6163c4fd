/*
 * Declares the batch call that applies external SKU change rows and reports whether it succeeded.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.ModityXExtSkuChangeReqBO;
import com.elreno.commodity.busi.bo.ModityXExtSkuChangeRsqBO;

public interface ModityXExtSkuChangeService {

    ModityXExtSkuChangeRsqBO modityXExtSkuChange(ModityXExtSkuChangeReqBO modityXExtSkuChangeReqBO);
}
