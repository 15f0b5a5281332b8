#!/usr/bin/env bash
# The app's start: builds it, starts the stand-in tracking server (stubs/server) on the port of
# res/values/config.xml, and launches ShowActivity under Robolectric, reading commands from
# standard input (see start/appshell/AppShell.java; `screen` shows what is on it).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test </dev/null >&2
cp="target/test-classes:target/classes:$(cat target/cp.txt)"
port=$(sed -n 's/.*<integer name="server_port">\([0-9]*\)<.*/\1/p' src/main/res/values/config.xml)
street=$(sed -n 's/.*name="street_base_url"[^>]*>http:\/\/[^:]*:\([0-9]*\)<.*/\1/p' src/main/res/values/config.xml)
java -cp "$cp" trackingserver.TrackingServer "$port" stubs/server/data.json "$street" </dev/null &
server=$!
trap 'kill $server 2>/dev/null' EXIT
java -Drobolectric.usePreinstrumentedJars=false -cp "$cp" appshell.AppShell
