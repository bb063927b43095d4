#!/usr/bin/env bash
# One-time machine setup (CI runs this before `mvn test`): Debian's aapt 10 and the API 29 framework-res.apk.
set -euo pipefail
if command -v aapt >/dev/null 2>&1 && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
export DEBIAN_FRONTEND=noninteractive
apt-get update -qq
apt-get install -y -qq --no-install-recommends aapt android-framework-res >/dev/null
aapt version
