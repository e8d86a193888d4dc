#!/usr/bin/env bash
# Builds the program and starts it in Equinox (under Xvfb when there is no display). Extra arguments go to the program.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -ntp package -DskipTests
rm -rf target/deps
mvn -B -q -ntp dependency:copy-dependencies -DincludeScope=runtime -Dmdep.prependGroupId=true -DoutputDirectory=target/deps
python3 build/runtime.py
run=target/runtime
# The Equinox launcher ends the JVM with the application's exit code (a plain `java -jar org.eclipse.osgi.jar` keeps
# the framework running after the application returns, e.g. after a command-line run).
mvn -B -q -ntp dependency:copy -Dartifact=org.eclipse.platform:org.eclipse.equinox.launcher:1.6.900 \
    -Dmdep.stripVersion=true -DoutputDirectory=$run
cmd=(java -Dosgi.framework=file:$PWD/$run/plugins/org.eclipse.osgi.jar -jar $run/org.eclipse.equinox.launcher.jar
     -install $PWD/$run -configuration $PWD/$run/configuration -data "${TOOL_DATA:-$run/workspace}"
     -consoleLog -clean -product com.siemens.fsp.f20.fu20.xsconfigurix.standalone.product
     -application com.siemens.fsp.f20.fu20.common.application "$@")
if [ -z "${DISPLAY:-}" ]; then
    command -v xvfb-run >/dev/null || { apt-get update -qq && apt-get install -y -qq xvfb libgtk-3-0 >/dev/null; }
    exec xvfb-run -a -s "-screen 0 1280x1024x24" "${cmd[@]}"
fi
exec "${cmd[@]}"
