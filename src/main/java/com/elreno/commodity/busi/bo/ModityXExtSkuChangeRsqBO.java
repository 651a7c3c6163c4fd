/*
 * Outcome of a change batch; success tells whether it went through.
 */
package com.elreno.commodity.busi.bo;

import lombok.Data;

@Data
public class ModityXExtSkuChangeRsqBO {
    private Boolean success;
}
