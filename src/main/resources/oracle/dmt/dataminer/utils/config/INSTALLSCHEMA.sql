-- Installs the repository at the client's version, as the seed's repository part makes it; a
-- repository already there is dropped first. The connection's user gets the user role.
@DROP_REPOS.sql
@MIGRATE_REPOS.sql
@GRANTS.sql
-- UPDATE_REPOSITORY_STATUS
MERGE INTO ODMRSYS."ODMR$REPOSITORY_PROPERTIES" KEY(PROPERTY_NAME) VALUES ('REPOSITORY_STATUS', 'LOADED', NULL)
/
