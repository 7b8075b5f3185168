CREATE TABLE IF NOT EXISTS t_address (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    gmt_created DATETIME,
    gmt_modified DATETIME,
    is_deleted TINYINT(1),
    address VARCHAR(255),
    user_id BIGINT
);

CREATE TABLE IF NOT EXISTS no_auto_id (
    id VARCHAR(64) PRIMARY KEY,
    column_1 VARCHAR(255)
);
