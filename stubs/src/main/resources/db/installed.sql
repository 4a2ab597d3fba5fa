-- The database as the plug-in's connection check needs to find it: the release and options it
-- supports (mining, text, XML), its repository loaded at the plug-in's version (the manifest's
-- version), and the repository's user role granted to every user.

CREATE OR REPLACE VIEW PRODUCT_COMPONENT_VERSION AS
  SELECT 'Oracle Database 11g' PRODUCT, '11.2.0.1.0' VERSION FROM DUAL;

MERGE INTO V$OPTION KEY(PARAMETER) VALUES ('Data Mining', 'TRUE');

CREATE SCHEMA IF NOT EXISTS XDB;
CREATE SCHEMA IF NOT EXISTS CTXSYS;

MERGE INTO ODMRSYS."ODMR$REPOSITORY_PROPERTIES" KEY(PROPERTY_NAME)
  VALUES ('REPOSITORY_STATUS', 'LOADED', NULL), ('VERSION', '11.2.0.1.9', NULL);

CREATE ROLE IF NOT EXISTS ODMRUSER;
GRANT ODMRUSER TO PUBLIC;
