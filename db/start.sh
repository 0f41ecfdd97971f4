#!/bin/bash
# Brings up the server database on this machine: MariaDB from Debian's packages on 127.0.0.1,
# utf8mb4 by default (ConnectionPro's MySQL URL names no charset), with the database and user
# that src/main/assets/server.properties names, and the schema of db/schema.sql.
set -euo pipefail
cd "$(dirname "$0")/.."
setting() { sed -n "s/^$1=//p" src/main/assets/server.properties | tr -d '\r'; }
DB=$(setting server.database); USER=$(setting server.user); PASS=$(setting server.password)

if ! command -v mariadbd >/dev/null; then
	apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! mariadb-admin -uroot ping >/dev/null 2>&1; then
	mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
	start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd -- \
		--user=mysql --bind-address=127.0.0.1 --port=3306 \
		--character-set-server=utf8mb4 --collation-server=utf8mb4_general_ci
	for i in $(seq 1 60); do mariadb-admin -uroot ping >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb -uroot <<SQL
DROP DATABASE IF EXISTS \`$DB\`;
CREATE DATABASE \`$DB\` CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE USER IF NOT EXISTS '$USER'@'localhost' IDENTIFIED BY '$PASS';
CREATE USER IF NOT EXISTS '$USER'@'127.0.0.1' IDENTIFIED BY '$PASS';
GRANT ALL ON \`$DB\`.* TO '$USER'@'localhost';
GRANT ALL ON \`$DB\`.* TO '$USER'@'127.0.0.1';
SQL
mariadb -uroot "$DB" < db/schema.sql
echo "server database $DB ready on 127.0.0.1:3306"
