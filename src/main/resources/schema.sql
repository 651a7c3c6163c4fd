CREATE TABLE IF NOT EXISTS x_ext_sku_change (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, ext_sku_id BIGINT, supplier_id BIGINT, msg_get_id BIGINT,
    ext_sku_state INT, ext_sku_handle_state INT, msg_get_type INT, sku_pool_state INT, is_delete INT,
    msg_get_time DATETIME, create_time DATETIME
);
CREATE TABLE IF NOT EXISTS x_ext_sku_change_his LIKE x_ext_sku_change;
CREATE TABLE IF NOT EXISTS elec_sku_change_appr_task (
    elec_sku_change_appr_task_id BIGINT AUTO_INCREMENT PRIMARY KEY, sku_id BIGINT, supplier_id BIGINT,
    sku_code VARCHAR(64), sku_name VARCHAR(200), approve_status INT, create_time DATETIME
);
CREATE TABLE IF NOT EXISTS elec_sku_approve_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, supplier_id BIGINT, sku_id BIGINT, create_login_id BIGINT, approver VARCHAR(64),
    attachment VARCHAR(500), operate_content VARCHAR(500), approve_type INT, is_delete INT, create_time DATETIME
);
