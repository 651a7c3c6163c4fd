/*
 * Declares batch operations on external SKU change rows: update, lookup, copy into the history
 * table and delete by primary key.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.bo.XExtSkuChangeReqVO;

import java.util.List;

public interface XExtSkuChangeMapper {

    int updateXExtSkuChange(List<XExtSkuChangeReqVO> list);

    List<XExtSkuChangeReqVO> selectBySkuId(List<XExtSkuChangeReqVO> list);

    int insertXExtSkuChangeHistoryBatch(List<XExtSkuChangeReqVO> list);

    int deleteByPrimaryKeyBatch(List<XExtSkuChangeReqVO> list);
}
