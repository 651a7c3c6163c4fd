/*
 * MyBatis mapper declaring database access for SKU change approval task records: inserting and
 * updating task rows, looking tasks up by SKU and supplier, and a paged search that returns
 * response objects. MyBatis binds these methods at runtime, and each @Param name is the key the
 * bound SQL uses for that argument.
 */
package com.gd.commodity.dao;

import com.elreno.commodity.po.ElecSkuChangeApprTaskPO;
import com.gd.commodity.busi.bo.agreement.ElecSkuChangeApprTaskReqBO;
import com.gd.commodity.busi.bo.agreement.ElecSkuChangeApprTaskRspBO;
import com.ohaotian.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ElecSkuChangeApprTaskMapper {

    /**
     * The int result is the affected row count MyBatis reports for the statement.
     */
    int insert(ElecSkuChangeApprTaskPO record);

    int insertSelective(ElecSkuChangeApprTaskPO record);

    int updateByPrimaryKeySelective(ElecSkuChangeApprTaskPO record);

    /**
     * 根据条码id查询商品审批任务
     * @param skuIds
     * @param supplierId
     * @return
     */
    List<ElecSkuChangeApprTaskPO> qryElecSkuChangeApprTaskBySkuIdsAndSupplierId(@Param("skuIds") List<Long> skuIds, @Param("supplierId") Long supplierId);

    /**
     * 根据条码id查询商品审批任务
     * @param elecSkuChangeApprTaskId
     * @param supplierId
     * @return
     */
    ElecSkuChangeApprTaskPO selectElecSkuByElecSkuId(@Param("elecSkuChangeApprTaskId") Long elecSkuChangeApprTaskId
            , @Param("supplierId") Long supplierId, @Param("skuId") Long skuId);

    /**
     * 最新条码编码商品名称
     * @param skuId 条码id
     * @param supplierId 供应商id
     * @return
     */
    List<ElecSkuChangeApprTaskPO> qrySkuOfApprovalBOBySkuIdAndTaskId(@Param("skuId") Long skuId, @Param("supplierId") Long supplierId);

    /**
     *  条码编码商品名称审批状态
     * @param skuId
     * @param supplierId
     * @return
     */
    int selectByStatus(@Param("skuId") Long skuId, @Param("supplierId") Long supplierId);


    /**
     * Both arguments are named, so the query refers to paging settings as page and to filter
     * fields as reqBO.
     */
    List<ElecSkuChangeApprTaskRspBO> qryElecSkuChangeApprTaskByPage(@Param("page") Page<ElecSkuChangeApprTaskReqBO> page, @Param("reqBO") ElecSkuChangeApprTaskReqBO reqBO);
}
