#!/usr/bin/env python3
# Stand-in for the maker's update server, for local runs and tests (HTTPS on localhost).
# Answers are computed from data.json on each request. Usage: server.py [port] | --certs-only
import bz2, json, os, re, sqlite3, ssl, subprocess, sys, tempfile, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = os.path.join(HERE, "data.json")
CERTS = os.path.join(HERE, "certs")
CERT, KEY = os.path.join(CERTS, "cert.pem"), os.path.join(CERTS, "key.pem")
TRUSTSTORE = os.path.join(CERTS, "truststore.p12")
REPORTS = os.environ.get("STUB_SERVER_REPORTS") or os.path.join(HERE, "var", "reports.jsonl")
REPORTS_LOCK = threading.Lock()


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("%s failed: %s" % (cmd[0], r.stderr or r.stdout))


def ensure_certs():
    """Self-signed certificate for localhost and a PKCS12 truststore holding it, made when missing."""
    os.makedirs(CERTS, exist_ok=True)
    if not (os.path.exists(CERT) and os.path.exists(KEY)):
        if os.path.exists(TRUSTSTORE):
            os.remove(TRUSTSTORE)  # a new certificate needs a new truststore
        run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "3650",
             "-keyout", KEY, "-out", CERT, "-subj", "/CN=localhost",
             "-addext", "subjectAltName=DNS:localhost,IP:127.0.0.1"])
    if os.path.exists(TRUSTSTORE) and os.path.getmtime(TRUSTSTORE) < os.path.getmtime(CERT):
        os.remove(TRUSTSTORE)  # certificate replaced by hand since
    if not os.path.exists(TRUSTSTORE):
        run(["keytool", "-importcert", "-noprompt", "-alias", "localhost", "-file", CERT,
             "-keystore", TRUSTSTORE, "-storetype", "PKCS12", "-storepass", "changeit"])


def load_set(name):
    """{gid: [[caption, value], ...]} of one set of data.json ("online" or "download")."""
    with open(DATA, encoding="utf-8") as f:
        return {int(gid): sections for gid, sections in json.load(f)[name].items()}


def descriptions_bz2():
    """The "download" set as a fresh SQLite file with table z(gid, caption, value, ix), bzip2'd."""
    with tempfile.TemporaryDirectory() as tmp:
        path = os.path.join(tmp, "lxdb_widget")
        db = sqlite3.connect(path)
        db.execute("CREATE TABLE z(gid INTEGER, caption TEXT, value TEXT, ix INTEGER)")
        for gid, sections in load_set("download").items():
            db.executemany("INSERT INTO z(gid, caption, value, ix) VALUES (?, ?, ?, ?)",
                           [(gid, c, v, ix) for ix, (c, v) in enumerate(sections)])
        db.commit()
        db.close()
        with open(path, "rb") as f:
            return bz2.compress(f.read())


class Handler(BaseHTTPRequestHandler):
    timeout = 30  # a stalled client frees its thread

    def setup(self):
        super().setup()
        self.request.do_handshake()  # TLS handshake in the handler's thread, not in accept()

    def reply(self, code, body=b"", ctype="text/plain; charset=utf-8"):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def do_GET(self):
        path = urlsplit(self.path).path
        if path in ("/descriptions/lxdb_widget.bz2", "/descriptions/test/lxdb_widget.bz2"):
            return self.reply(200, descriptions_bz2(), "application/x-bzip2")
        m = re.fullmatch(r"/descriptions/(\d+)", path)
        sections = load_set("online").get(int(m.group(1))) if m else None
        if not sections:
            return self.reply(404)
        text = "".join("#z#0#%s#%s#x#\n" % (c, v) for c, v in sections)
        self.reply(200, text.encode("utf-8"))

    def do_POST(self):
        if urlsplit(self.path).path != "/noitem":
            return self.reply(404)
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        report = {k: form.get(k, "") for k in ("name", "email", "type")}
        if not report["name"].strip():
            return self.reply(400)
        report["time"] = time.strftime("%Y-%m-%dT%H:%M:%S")
        with REPORTS_LOCK:
            os.makedirs(os.path.dirname(REPORTS) or ".", exist_ok=True)
            with open(REPORTS, "a", encoding="utf-8") as f:
                f.write(json.dumps(report, ensure_ascii=False) + "\n")
        self.reply(200, b"OK")

    def do_HEAD(self):
        self.reply(404)

    do_PUT = do_DELETE = do_PATCH = do_OPTIONS = do_HEAD


def main():
    ensure_certs()
    if sys.argv[1:] == ["--certs-only"]:
        return
    port = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("STUB_SERVER_PORT", "8443"))
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(CERT, KEY)
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.daemon_threads = True
    server.socket = ctx.wrap_socket(server.socket, server_side=True, do_handshake_on_connect=False)
    print("stub update server on https://localhost:%d/ (reports: %s)" % (port, REPORTS), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
