#!/usr/bin/env bash
# Builds the app and starts it on the simulated device; commands come from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test >&2 </dev/null
exec java --add-opens=java.base/java.io=ALL-UNNAMED --add-exports=java.base/jdk.internal.access=ALL-UNNAMED --add-opens=java.base/java.lang.ref=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false \
  -Djava.security.manager=allow -Dcloud.port=6011 -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
  com.hikvision.hikdarkeyes.console.DeviceConsole
