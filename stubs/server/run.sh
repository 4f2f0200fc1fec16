#!/usr/bin/env bash
# Start/stop the stand-in for the maker's update server (server.py), for local runs and tests.
# Usage: stubs/server/run.sh start|stop   (port: STUB_SERVER_PORT, default 8443)
set -e
DIR="$(cd "$(dirname "$0")" && pwd)"
VAR="$DIR/var"; PIDFILE="$VAR/server.pid"; PORT="${STUB_SERVER_PORT:-8443}"
mkdir -p "$VAR"

running() { [ -f "$PIDFILE" ] && kill -0 "$(cat "$PIDFILE")" 2>/dev/null; }

answers() {  # true once an HTTPS request to the port gets any HTTP answer
  python3 -c 'import ssl, sys, urllib.request as u, urllib.error
ctx = ssl.create_default_context(cafile=sys.argv[2])
try: u.build_opener(u.ProxyHandler({}), u.HTTPSHandler(context=ctx)).open(sys.argv[1], timeout=2)
except urllib.error.HTTPError: pass' "https://localhost:$PORT/" "$DIR/certs/cert.pem" 2>/dev/null
}

case "$1" in
  start)
    if running; then echo "already running (pid $(cat "$PIDFILE"))"; exit 0; fi
    python3 "$DIR/server.py" --certs-only
    nohup python3 "$DIR/server.py" "$PORT" >>"$VAR/server.log" 2>&1 &
    echo $! >"$PIDFILE"
    for _ in $(seq 50); do
      if answers; then echo "started on https://localhost:$PORT/ (pid $(cat "$PIDFILE"))"; exit 0; fi
      running || break
      sleep 0.2
    done
    echo "server did not answer; see $VAR/server.log" >&2; exit 1 ;;
  stop)
    if running; then kill "$(cat "$PIDFILE")"; echo "stopped (pid $(cat "$PIDFILE"))"; fi
    rm -f "$PIDFILE" ;;
  *) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
