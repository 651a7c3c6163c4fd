/*
 * Drives the three jobs through the Spring context. It submits two SKUs for approval, resets the
 * change and task tables, applies a batch in which row 1 is abolished, and prints both change
 * tables. It then records a pending task and prints how many tasks are still under approval. Its
 * static builders make the requests, rows and tasks that JobsTest also uses.
 */
package com.elreno.commodity;

import com.elreno.commodity.busi.*;
import com.elreno.commodity.busi.bo.*;
import com.elreno.commodity.po.ElecSkuChangeApprTaskPO;
import com.gd.commodity.dao.ElecSkuChangeApprTaskMapper;

import java.util.Arrays;
import java.util.Date;

import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Runs each job once, as a caller would, on rows it makes itself. The tests use its helpers.
 */
public class Example {

    public static void main(String[] args) {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
        // User 7 submits SKUs 1024 and 1025, with supplier 3 set by approveReq; each SKU starts
        // its own workflow.
        System.out.println(context.getBean(ElecSkuDetailChangeSubmitApproveService.class).submitSkuDetailApprove(approveReq(7L, 1024L, 1025L)));

        JdbcTemplate jdbc = new JdbcTemplate(context.getBean(DataSource.class));
        // The statements run in order, so all three tables are emptied before change rows 1 to 3
        // are seeded and the printed tables show only this run.
        jdbc.batchUpdate("DELETE FROM x_ext_sku_change", "DELETE FROM x_ext_sku_change_his", "DELETE FROM elec_sku_change_appr_task",
                "INSERT INTO x_ext_sku_change (id, ext_sku_id) VALUES (1, 501), (2, 502), (3, 503)");
        // Row 1 carries handle state 1, the abolished state, so it moves to the history table; row
        // 2 stays with state 2, and row 3 is not in the batch.
        System.out.println(context.getBean(ModityXExtSkuChangeService.class).modityXExtSkuChange(modityReq(row(1L, 501L, 1), row(2L, 502L, 2))));
        System.out.println("temp: " + jdbc.queryForList("SELECT * FROM x_ext_sku_change"));
        System.out.println("history: " + jdbc.queryForList("SELECT * FROM x_ext_sku_change_his"));

        ElecSkuChangeApprTaskMapper mapper = context.getBean(ElecSkuChangeApprTaskMapper.class);
        mapper.insert(task(1024L, 3L, "Name 1", 1));
        // Counts tasks of SKU 1024 and supplier 3 still at status 0; the table was emptied above,
        // so the task just inserted gives 1.
        System.out.println("under approval: " + mapper.selectByStatus(1024L, 3L));
        context.close();
    }

    static ElecSkuChangeApproveReqBO approveReq(Long userId, Long... skuIds) {
        ElecSkuChangeApproveReqBO reqBO = new ElecSkuChangeApproveReqBO();
        reqBO.setUserId(userId);
        // With no SKU ids this is an empty list, which the service rejects.
        reqBO.setSkuIds(Arrays.asList(skuIds));
        reqBO.setSupplierId(3L);
        return reqBO;
    }

    static ModityXExtSkuChangeReqBO modityReq(XExtSkuChangeReqVO... rows) {
        ModityXExtSkuChangeReqBO reqBO = new ModityXExtSkuChangeReqBO();
        reqBO.setModityList(Arrays.asList(rows));
        return reqBO;
    }

    /**
     * Only id, external SKU id and handle state are set; every other field stays null.
     */
    static XExtSkuChangeReqVO row(Long id, Long extSkuId, Integer handleState) {
        XExtSkuChangeReqVO row = new XExtSkuChangeReqVO();
        row.setId(id);
        row.setExtSkuId(extSkuId);
        row.setExtSkuHandleState(handleState);
        return row;
    }

    static ElecSkuChangeApprTaskPO task(Long skuId, Long supplierId, String skuName, int minute) {
        ElecSkuChangeApprTaskPO task = new ElecSkuChangeApprTaskPO();
        task.setSkuId(skuId);
        task.setSupplierId(supplierId);
        // The minute also names the task, so minute 3 gives code "C3", which tests use to identify
        // rows.
        task.setSkuCode("C" + minute);
        task.setSkuName(skuName);
        // Status 0 is the under-approval state, the one selectByStatus counts.
        task.setApproveStatus(0);
        // Adds the minute to a fixed base instant, so minute 3 is 180000 ms later than the base
        // and a larger minute always sorts as newer.
        task.setCreateTime(new Date(1700000000000L + minute * 60000L));
        return task;
    }
}
