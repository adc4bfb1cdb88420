#!/usr/bin/env bash
# The start: builds, starts the server stand-in on loopback, then runs the app as Android would under
# Robolectric (PrpenApplication, then the manifest's launcher activity), reading commands from
# standard input (see README). Each app process is a JVM of its own; "restart" starts the next one
# with the stored data kept. Data starts empty: a new user on a new phone.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile >&2 </dev/null
[ -f target/test-classpath.txt ] || mvn -q -B dependency:build-classpath -Dmdep.includeScope=test \
  -Dmdep.outputFile=target/test-classpath.txt >&2 </dev/null
cp=target/test-classes:target/classes:target/aar-test-classes:$(cat target/test-classpath.txt)
port=${SERVER_PORT:-8088}
java -cp "$cp" -Dserver.port="$port" standin.server.StandInServer &
server=$!
trap 'kill $server 2>/dev/null' EXIT
rm -rf target/driver-state
while :; do
  rc=0
  java -cp "$cp" -Drobolectric.usePreinstrumentedJars=false -Dserver.port="$port" \
    org.junit.runner.JUnitCore cn.com.milalix.prpen.driver.AppDriver || rc=$?
  [ $rc -eq 3 ] || exit $rc
  echo "(the app restarts)"
done
