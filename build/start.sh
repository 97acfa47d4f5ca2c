#!/usr/bin/env bash
# Builds the app and starts it under Robolectric; the launcher reads the README's lines from stdin.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt):target/monitor/classes.jar" \
    com.evvofen.WarThunderCompanion.Launcher
