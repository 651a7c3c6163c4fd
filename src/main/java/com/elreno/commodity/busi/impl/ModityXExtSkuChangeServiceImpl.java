/*
 * Applies a batch of edits to a change table, then archives the edited entries whose handle state
 * is 1. The list is first updated in one mapper call. Those same entries are then read back by id,
 * and for each state-1 entry a history row is built from the stored row plus the input's extSkuId.
 * The history rows are batch-inserted, and the matching input entries are batch-deleted from the
 * change table. The update step and the archive step sit in separate try blocks, and each wraps
 * its failure in a RuntimeException. The mapper is supplied only through the setter, so it must be
 * set before the service is called.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.ModityXExtSkuChangeService;
import com.elreno.commodity.busi.bo.ModityXExtSkuChangeReqBO;
import com.elreno.commodity.busi.bo.ModityXExtSkuChangeRsqBO;
import com.elreno.commodity.busi.bo.XExtSkuChangeReqVO;
import com.elreno.commodity.dao.XExtSkuChangeMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Title: ModityXExtSkuChangeServiceImpl.java</p>
 * <p>Description:  更新商品中心扩展信息变更请求接口实现 </p>
 */
public class ModityXExtSkuChangeServiceImpl implements ModityXExtSkuChangeService {

    private static final Logger logger = LoggerFactory.getLogger(ModityXExtSkuChangeServiceImpl.class);

    /**
     * Has no injection annotation and is assigned only by the setter at the end of the class.
     */
    private XExtSkuChangeMapper xExtSkuChangeMapper;

    /**
     * 更新临时表数据
     */
    public ModityXExtSkuChangeRsqBO modityXExtSkuChange(ModityXExtSkuChangeReqBO modityXExtSkuChangeReqBO){
        logger.debug("更新临时表入参modityXExtSkuChangeReqBO："+modityXExtSkuChangeReqBO.toString());
         // 出参
        ModityXExtSkuChangeRsqBO modityXExtSkuChangeRsqBO =new ModityXExtSkuChangeRsqBO();
        List<XExtSkuChangeReqVO> modityList = modityXExtSkuChangeReqBO.getModityList();
            try{
                // The update runs before the select at the archive step, so the rows read there
                // already reflect these edits.
                xExtSkuChangeMapper.updateXExtSkuChange(modityList);
                modityXExtSkuChangeRsqBO.setSuccess(true);
             }catch(Exception e){
                logger.error("--更新临时表异常--：",e);
                throw new RuntimeException(e);
            }
        // Declared outside the loop and replaced with a new object for each archived entry, so
        // each history row added to the list is distinct.
        XExtSkuChangeReqVO xExtSkuChangeReq =null ;
        logger.debug("更新临时表出参modityXExtSkuChangeRsqBO："+modityXExtSkuChangeRsqBO.toString());
        try{
            List<XExtSkuChangeReqVO> modityHistoryList = new ArrayList<>() ;
            List<XExtSkuChangeReqVO> deleteList = new ArrayList<>() ;
            // Keyed by row id so that each input entry can find its freshly read stored row.
            Map<Long,XExtSkuChangeReqVO> map = new HashMap<>();
            // An empty list skips both the select and the archive step, and the response still
            // carries the success flag set after the update.
            if(modityList.size() >0){
                //查询临时表信息
                List<XExtSkuChangeReqVO> allList = xExtSkuChangeMapper.selectBySkuId(modityList) ;
                for(XExtSkuChangeReqVO xExtSkuChangeReqVO : allList){
                    map.put(xExtSkuChangeReqVO.getId(), xExtSkuChangeReqVO) ;
                }
                logger.debug("开始删除临时表 并插入历史表"+modityList.size());
                //将临时表信息插入到历史表  ,并删除临时表信息
                for(XExtSkuChangeReqVO xExtSkuChangeReqVO : modityList){
                    // Only entries in handle state 1 are archived; all other entries are just
                    // updated.
                    if(xExtSkuChangeReqVO !=null && xExtSkuChangeReqVO.getExtSkuHandleState() == 1){

                        xExtSkuChangeReq = new XExtSkuChangeReqVO();
                        // The stored row supplies the message time, type and id, the supplier and
                        // the pool state. Only extSkuId is taken from the input entry.
                        XExtSkuChangeReqVO xExtSku = map.get(xExtSkuChangeReqVO.getId()) ;
                        //extSkuHandleState 处理状态  1-已废止
                        xExtSkuChangeReq.setExtSkuHandleState(1);
                        //此处写死 商品状态固定为1
                        xExtSkuChangeReq.setExtSkuState(1);
                        xExtSkuChangeReq.setMsgGetTime(xExtSku.getMsgGetTime());
                        xExtSkuChangeReq.setMsgGetType(xExtSku.getMsgGetType());
                        xExtSkuChangeReq.setMsgGetId(xExtSku.getMsgGetId());
                        xExtSkuChangeReq.setCreateTime(new Date());
                        // Each history row is created with isDelete 1, the current time, handle
                        // state 1 and SKU state 1.
                        xExtSkuChangeReq.setIsDelete(1);
                        xExtSkuChangeReq.setExtSkuId(xExtSkuChangeReqVO.getExtSkuId());
                        xExtSkuChangeReq.setSupplierId(xExtSku.getSupplierId());
                        xExtSkuChangeReq.setSkuPoolState(xExtSku.getSkuPoolState());

                        modityHistoryList.add(xExtSkuChangeReq);
                        // The delete list holds the input entries themselves, so deletion uses
                        // their keys.
                        deleteList.add(xExtSkuChangeReqVO);
                    }
                }
                logger.debug("开始删除临时表 并插入历史表"+modityHistoryList.size());
                //批量插入历史表 批量删除临时表
                if(modityHistoryList.size()>0){
                    //将已处理的数据插入到历史表
                    xExtSkuChangeMapper.insertXExtSkuChangeHistoryBatch(modityHistoryList);
                    //将临时表中已处理的数据删除
                    xExtSkuChangeMapper.deleteByPrimaryKeyBatch(deleteList);
                }
            }
            // Returned only after any archiving has finished.
            return modityXExtSkuChangeRsqBO;
        }catch(Exception e){
            logger.error("插入历史表异常：",e);
            throw new RuntimeException(e);
        }
    }

    public void setxExtSkuChangeMapper(XExtSkuChangeMapper xExtSkuChangeMapper) {
        this.xExtSkuChangeMapper = xExtSkuChangeMapper;
    }


}
