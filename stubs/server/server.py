#!/usr/bin/env python3
"""Stand-in for the app's own server, which is not to be had here.

Listens on loopback only and answers the endpoints that the app's jobs call, in the envelope that
the app parses: {"ret": code, "msg": text, "msg_type": n, "data": payload}. What it answers comes
from what the request holds and from the state it keeps (data.json is its starting state).
GET /_stub/requests lists the requests it got (path, headers, body), for tests.
The endpoints of each area stand in routes_<area>.py beside this file: each holds ROUTES (suffix ->
function(state, body, headers) returning the envelope) and may hold DATA, merged into the state.

Usage: python3 stubs/server/server.py [--port N]   (prints "listening on http://127.0.0.1:PORT/")
"""
import argparse, copy, glob, importlib.util, json, os, sys, threading
from urllib.parse import parse_qsl
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
OK = 1


class State:
    def __init__(self):
        with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
            self.data = json.load(f)
        for module in route_modules():
            for key, value in getattr(module, "DATA", {}).items():
                self.data.setdefault(key, copy.deepcopy(value))
        self.requests = []
        self.lock = threading.Lock()


def envelope(data=None, ret=OK, msg="", msg_type=0):
    return {"ret": ret, "msg": msg, "msg_type": msg_type, "data": data}


def cfg_list(state, body, headers):
    """The common config; the user part is the one the uid header names, when it is known."""
    config = copy.deepcopy(state.data["config"])
    uid = headers.get("uid", "")
    user = state.data["users"].get(uid) if uid else None
    if user is not None:
        config["user"] = user
    return envelope(config)


ROUTES = {
    "/aimoss/cfg/list": cfg_list,
}


def route_modules():
    modules = []
    for path in sorted(glob.glob(os.path.join(HERE, "routes_*.py"))):
        spec = importlib.util.spec_from_file_location(os.path.basename(path)[:-3], path)
        module = importlib.util.module_from_spec(spec)
        spec.loader.exec_module(module)
        modules.append(module)
    return modules


for _module in route_modules():
    ROUTES.update(_module.ROUTES)


def make_handler(state):
    class Handler(BaseHTTPRequestHandler):
        protocol_version = "HTTP/1.1"

        def log_message(self, fmt, *args):
            pass

        def _send(self, code, payload):
            raw = json.dumps(payload, ensure_ascii=False).encode("utf-8")
            self.send_response(code)
            self.send_header("Content-Type", "application/json; charset=utf-8")
            self.send_header("Content-Length", str(len(raw)))
            self.end_headers()
            self.wfile.write(raw)

        def _handle(self):
            length = int(self.headers.get("Content-Length") or 0)
            raw = self.rfile.read(length) if length else b""
            path, _, query = self.path.partition("?")
            if path == "/_stub/requests":
                with state.lock:
                    return self._send(200, state.requests)
            try:
                body = json.loads(raw.decode("utf-8")) if raw.strip() else {}
            except ValueError:
                body = dict(parse_qsl(raw.decode("utf-8", "replace")))
            if not isinstance(body, dict):
                body = {"_body": body}
            body.update(parse_qsl(query))
            headers = {k.lower(): v for k, v in self.headers.items()}
            with state.lock:
                state.requests.append({"path": path, "headers": headers, "body": body})
            # the app's base URL may carry a path prefix: match on the known endpoint suffix
            route = next((r for r in ROUTES if path.endswith(r)), None)
            if route is None:
                return self._send(404, envelope(None, ret=404, msg="no such endpoint: " + path))
            with state.lock:
                self._send(200, ROUTES[route](state, body, headers))

        do_POST = _handle
        do_GET = _handle

    return Handler


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=0)
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), make_handler(State()))
    print(f"listening on http://127.0.0.1:{server.server_address[1]}/", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    sys.exit(main())
