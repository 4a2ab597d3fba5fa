-- Brings the repository to the client's version: the objects the newer repository has are added
-- (the seed's repository part, which keeps what is there), then its version is set.
SET SCHEMA PUBLIC
/
-- INSTALLSCHEMA
RUNSCRIPT FROM 'classpath:/db/repository.sql' CHARSET 'UTF-8'
/
-- INSTALLPACKAGES
RUNSCRIPT FROM 'classpath:/db/server.sql' CHARSET 'UTF-8'
/
-- UPDATE_REPOSITORY_VERSION
MERGE INTO ODMRSYS."ODMR$REPOSITORY_PROPERTIES" KEY(PROPERTY_NAME) VALUES ('VERSION', :VERSION, NULL)
/
