-- Schema of user_management_test, applied at every start; it only creates what is missing.
-- Keys of per-organization tables are (id, org_id). No foreign keys: bulk bills name customers
-- that were never saved, and cleanup deletes parents before children.
CREATE SEQUENCE IF NOT EXISTS user_seq;
CREATE SEQUENCE IF NOT EXISTS loggable_user_seq;
CREATE SEQUENCE IF NOT EXISTS bill_seq;
CREATE SEQUENCE IF NOT EXISTS bill_lineitem_seq;

CREATE TABLE IF NOT EXISTS organization (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255),
  address VARCHAR(255), phone VARCHAR(255), reporting_email VARCHAR(255), base_currency_id INT,
  default_time_zone_id INT, active BOOLEAN);
CREATE TABLE IF NOT EXISTS user (id INT NOT NULL, org_id INT NOT NULL, first_name VARCHAR(255),
  last_name VARCHAR(255), mobile_number VARCHAR(255), email VARCHAR(255), tag VARCHAR(255),
  username VARCHAR(255), password_hash VARCHAR(255), inactive BOOLEAN, PRIMARY KEY (id, org_id));

CREATE TABLE IF NOT EXISTS country (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255),
  short_name VARCHAR(255), iso_name VARCHAR(255), code VARCHAR(255), capital VARCHAR(255),
  mobile_country_code VARCHAR(255), mobile_length_csv VARCHAR(255), mobile_regex VARCHAR(255),
  numeric_code INT, last_updated_by INT, last_updated DATETIME);
CREATE TABLE IF NOT EXISTS time_zone (id INT AUTO_INCREMENT PRIMARY KEY, country_id INT,
  time_zone VARCHAR(255), std_offset VARCHAR(255), coordinates VARCHAR(255), comments VARCHAR(255));
CREATE TABLE IF NOT EXISTS state (id INT AUTO_INCREMENT PRIMARY KEY, country_id INT,
  state_name VARCHAR(255));
CREATE TABLE IF NOT EXISTS city (id INT AUTO_INCREMENT PRIMARY KEY, country_id INT, state_id INT,
  time_zone_id INT, city_name VARCHAR(255));
CREATE TABLE IF NOT EXISTS area (id INT AUTO_INCREMENT PRIMARY KEY, country_id INT, state_id INT,
  city_id INT, area_name VARCHAR(255));
CREATE TABLE IF NOT EXISTS zone (id INT AUTO_INCREMENT PRIMARY KEY);
CREATE TABLE IF NOT EXISTS tracker_data (id INT AUTO_INCREMENT PRIMARY KEY);
CREATE TABLE IF NOT EXISTS tracker_info (id INT AUTO_INCREMENT PRIMARY KEY);
CREATE TABLE IF NOT EXISTS org_entity_relation (id INT AUTO_INCREMENT PRIMARY KEY);
CREATE TABLE IF NOT EXISTS config_key (id INT AUTO_INCREMENT PRIMARY KEY);
CREATE TABLE IF NOT EXISTS config_key_value (id INT AUTO_INCREMENT PRIMARY KEY);

CREATE TABLE IF NOT EXISTS org_entity (id INT NOT NULL, org_id INT NOT NULL, type VARCHAR(32),
  name VARCHAR(255), code VARCHAR(255), description VARCHAR(255), currency_id INT,
  language_id INT, time_zone_id INT, last_updated_by INT, last_updated_on DATETIME,
  active BOOLEAN, PRIMARY KEY (id, org_id));
CREATE TABLE IF NOT EXISTS loggable_user (id INT NOT NULL, org_id INT NOT NULL, ref_id INT,
  last_updated_by INT, type VARCHAR(32), username VARCHAR(255), password VARCHAR(255),
  email VARCHAR(255), secret_question VARCHAR(255), secret_answer VARCHAR(255),
  password_validity DATETIME, last_login DATETIME, last_updated_on DATETIME, active BOOLEAN,
  PRIMARY KEY (id, org_id));
CREATE TABLE IF NOT EXISTS store (id INT NOT NULL, org_id INT NOT NULL, area_id INT,
  city_id INT, email VARCHAR(255), mobile_number VARCHAR(255), land_line_number VARCHAR(255),
  external_id VARCHAR(255), external_id1 VARCHAR(255), external_id2 VARCHAR(255),
  latitude VARCHAR(255), longitude VARCHAR(255), time_zone_offset VARCHAR(255),
  last_updated_by INT, last_updated_on DATETIME, active BOOLEAN, PRIMARY KEY (id, org_id));
CREATE TABLE IF NOT EXISTS store_unit (id INT NOT NULL, org_id INT NOT NULL, store_id INT,
  client_type VARCHAR(32), client_version_num VARCHAR(255), zone_id INT, last_updated_by INT,
  established_on DATETIME, last_login DATETIME, last_updated_on DATETIME, active BOOLEAN,
  PRIMARY KEY (id, org_id));
CREATE TABLE IF NOT EXISTS loyalty (id INT NOT NULL, org_id INT NOT NULL, registered_by INT,
  loyalty_points DOUBLE, lifetime_points BIGINT, lifetime_purchases BIGINT,
  slab_name VARCHAR(255), slab_number INT, external_id VARCHAR(255), last_updated_by INT,
  base_store INT, joined DATETIME, last_updated DATETIME, PRIMARY KEY (id, org_id));

-- Bills and their line items; TestBuilderBulkUtils inserts rows that name no id.
CREATE TABLE IF NOT EXISTS loyalty_log (id BIGINT NOT NULL DEFAULT (NEXT VALUE FOR bill_seq),
  org_id INT NOT NULL, user_id INT, loyalty_id INT, entered_by INT, bill_number VARCHAR(255),
  notes VARCHAR(255), `date` DATETIME, bill_amount FLOAT, bill_gross_amount FLOAT,
  bill_discount FLOAT, points DOUBLE, outlier_status VARCHAR(32), PRIMARY KEY (id, org_id));
CREATE TABLE IF NOT EXISTS loyalty_bill_lineitems (
  id BIGINT NOT NULL DEFAULT (NEXT VALUE FOR bill_lineitem_seq), org_id INT NOT NULL,
  loyalty_log_id BIGINT, user_id INT, store_id INT, `serial` INT, item_code VARCHAR(255),
  `description` VARCHAR(255), `rate` FLOAT, `qty` FLOAT, `value` FLOAT, `discount_value` FLOAT,
  `amount` FLOAT, PRIMARY KEY (id, org_id));

CREATE TABLE IF NOT EXISTS inventory_item_attribute (id INT AUTO_INCREMENT PRIMARY KEY,
  org_id INT, name VARCHAR(255), extraction_rule_type VARCHAR(32),
  extraction_rule_data VARCHAR(255), type VARCHAR(32), enum_attribute BOOLEAN,
  soft_enum_attribute BOOLEAN, use_in_dump BOOLEAN);
CREATE TABLE IF NOT EXISTS inventory_item_attribute_value (id INT AUTO_INCREMENT PRIMARY KEY,
  org_id INT, attribute_id INT, value_name VARCHAR(255), value_code VARCHAR(255));
CREATE TABLE IF NOT EXISTS inventory_master (id INT AUTO_INCREMENT PRIMARY KEY, org_id INT,
  item_sku VARCHAR(255), item_ean VARCHAR(255), description VARCHAR(255), price FLOAT,
  added_on DATETIME);
CREATE TABLE IF NOT EXISTS inventory_item (id INT AUTO_INCREMENT PRIMARY KEY, org_id INT,
  inventory_master_id INT, attribute_id INT, attribute_value_id INT);
CREATE TABLE IF NOT EXISTS cluster (id INT AUTO_INCREMENT PRIMARY KEY, org_id INT,
  name VARCHAR(255), type VARCHAR(255), value_type VARCHAR(255), params_json VARCHAR(255),
  data_type_for_client VARCHAR(32), sync_to_client BOOLEAN, created_on DATETIME);
CREATE TABLE IF NOT EXISTS cluster_value (id INT AUTO_INCREMENT PRIMARY KEY, org_id INT,
  cluster_id INT, value VARCHAR(255));
CREATE TABLE IF NOT EXISTS cluster_user_assignment (id INT AUTO_INCREMENT PRIMARY KEY,
  org_id INT, user_id INT, cluster_id INT, cluster_value_id INT, added_by BIGINT,
  added_on DATETIME, last_updated DATETIME);
