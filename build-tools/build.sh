#!/usr/bin/env bash
# The one build command: prepares the AARs, resources and sources (build-tools/prepare.py),
# then runs Maven with the given goals (default: test).
set -euo pipefail
cd "$(dirname "$0")/.."
python3 build-tools/prepare.py
exec mvn -B -ntp -Dbuild.dir="$PWD/${BUILD_DIR:-target}" "${@:-test}"
