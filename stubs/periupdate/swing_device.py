#!/usr/bin/env python3
"""Stand-in for a peripheral device these machines lack: a two-part radio detector (CPU module 3015 and radio
module 3001) that answers the JSON-RPC lines of the peripheral update on a pseudo-terminal, and a wired gateway
with a tool node: its info memory (info.r [offset, bytes], info.w [offset, value]; the MAC address at offset 0,
the features word at offset 4), tool.connect / tool.disconnect of a device address, echo, the tool node's hash (id) and its loggers (log.list, log.level);
rm [method, params...] forwards a request to the gateway node.
Its tool node also reaches a radio network: ping is answered by a pong of each node (a gateway and a node of unknown type
that tell their hash, a field device whose hash is asked for through wrpc [address, method, params...]); the ping
itself ends by its timeout. With the argument "radio" no gateway is wired: lines routed to it (19) go unanswered.

It prints the path of the terminal to open, then answers each request line until the other side goes away.
A request is: route byte, JSON text, 0x10, the CRC-8 (1-Wire) of the JSON text as two hex digits, newline.
An answer is the same without the route byte. Every line received is also written to stderr."""
import json
import os
import pty
import sys
import tty

INFO = {0: 0x112233, 4: 0x21}
# radio nodes: address -> (gateway address, hash, hash told in the pong)
NODES = {0xA1B2C3: (0xA1B2C3, "gw", True), 0xD4E5F6: (0xA1B2C3, "fd", False), 0x778899: (0x778899, "zz", True)}
FIRMWARE = {3015: ("CPU module", "cpu-fw", "2.1.0"), 3001: ("Radio module", "radio-fw", "1.7.3")}


def crc8(data):
    crc = 0
    for b in data:
        crc ^= b
        for _ in range(8):
            crc = (crc >> 1) ^ 0x8C if crc & 1 else crc >> 1
    return crc


def answer(request):
    method, params, rid = request.get("method"), request.get("params") or [], request.get("id")
    TRAFFIC[0] += 1
    if method in GATEWAY_DATA and (method != "stat.get" or params[:1] == ["collection.age"]):
        return gateway_data(method, params, rid)
    if method in MEASURES:
        return MEASURES[method](rid, params)
    if method == "fw.features":
        return {"id": rid, "result": {"version": "1.2.0", "blocksize": 128, "encoding": "hex", "verify": True}}
    if method == "fw.list":
        return {"id": rid, "result": sorted(FIRMWARE)}
    if method == "fw.info" and params and params[0] in FIRMWARE:
        name, fw_name, version = FIRMWARE[params[0]]
        return {"id": rid, "result": {"hardware": params[0], "name": name, "firmware_name": fw_name,
                                      "firmware": version, "compatibility": 1}}
    if method == "info.r" and len(params) == 2:
        return {"id": rid, "result": [INFO.get(params[0], 0)]}
    if method == "info.w" and len(params) == 2:
        INFO[params[0]] = params[1]
        return {"id": rid, "result": [0]}
    if method == "rm" and params:
        return answer({"id": rid, "method": params[0], "params": params[1:]})
    if method == "ping" and len(params) > 1:
        return [{"method": "pong", "params": [a, params[1], gw, 12, -40, -95, -42] + ([h] if told else [])}
                for a, (gw, h, told) in NODES.items()]
    if method == "wrpc" and len(params) > 1 and params[0] in NODES:
        if params[1] == "id":
            return {"id": rid, "result": [NODES[params[0]][1]]}
        return answer({"id": rid, "method": params[1], "params": params[2:]})
    if method == "echo":
        return {"id": rid, "result": params}
    if method == "id":
        return {"id": rid, "result": ["tn"]}
    if method == "log.list":
        return {"id": rid, "result": ["radio", "net"]}
    if method in ("tool.connect", "tool.disconnect", "log.level"):
        return {"id": rid, "result": [0]}
    return {"id": rid, "error": ["NAME", "unknown method %s" % method]}


# --- gateway data: the status words of its slots (dev.get.status [slot]) and the age of its collection data
# (stat.get ["collection.age", 0, slot]); its MC mode is the cell mode below.
GATEWAY = {"status": {0: [0x0100, 0x0002]}, "collection.age": {0: 17}}
GATEWAY_DATA = ("dev.get.status", "stat.get")


def gateway_data(method, params, rid):
    table = GATEWAY["status"] if method == "dev.get.status" else GATEWAY.get(params[0]) if len(params) == 3 else None
    slot = params[-1] if params else None
    if not isinstance(table, dict) or slot not in table:
        return {"id": rid, "error": ["ARG", "no %s of slot %s" % (method, slot)]}
    value = table[slot]
    return {"id": rid, "result": value if isinstance(value, list) else [value]}
# --- end of gateway data

# --- Device measurements and memory of the gateway node ---
# It counts the requests it takes (stat.get ["mac", 0, i]: 0 rx on time, 7 ms each, 1 rx samples, 2 tx on time, 3 ms
# for each answer), tells its connection (stat.get ["con", 0, i]: 0 hop count, 1 connectivity state: 1 with radio nodes in its network, else 0),
# its neighbours (stat.get ["nh", 0]: their number; nh.get [index, field]: 0 address, 1 level heard in dBm); its info
# memory also holds its status word (offset 8) and lifetime counter (offset 10, in units of 20 minutes).
TRAFFIC = [0]
INFO.update({8: 0x0001, 10: 0x2B})
GATEWAY_ADDRESS = 0xA1B2C3
HEARD = {0xD4E5F6: -61, 0x778899: -83}


def stat(rid, params):
    name, index = params[0], (params[2:] or [0])[0]
    values = {"mac": [7 * TRAFFIC[0], TRAFFIC[0], 3 * TRAFFIC[0]], "nh": [len(HEARD)],
              "con": [0, int(any(gw == GATEWAY_ADDRESS and a != GATEWAY_ADDRESS for a, (gw, _, _) in NODES.items()))]}.get(name, [])
    return {"id": rid, "result": [values[index]]} if index < len(values) else {"id": rid, "error": ["RANGE", name]}


def neighbour(rid, params):
    table = sorted(HEARD.items())
    if params[0] >= len(table):
        return {"id": rid, "error": ["RANGE", "no neighbour %s" % params[0]]}
    return {"id": rid, "result": [table[params[0]][params[1]]]}


MEASURES = {"stat.get": stat, "nh.get": neighbour}
# --- radio cells and firmware memory (sphinx services) ---
# Each gateway keeps its cell mode (mcmode [flag] sets it, mcmode alone tells it) and the slots of its radio network
# (slot.count; slot.get [slot, field]: 0 address, 1 hash of the node in that slot; netw.detach [slot] at a gateway, or
# netw.detach at a node, takes the node out of its network and of the radio network). A node addressed (route 19: the
# wired gateway) tells its own hash (id) and its own address at offset 0 of its info memory. Firmware memory per line
# route and component of FIRMWARE (a 64-byte image of its name, unless written): fw.upgrade [hw] opens a session on a copy,
# fw.write [address, hex] / fw.read [address, bytes] work on it, fw.finish makes it the component's firmware.
# The idle byte (1) that sets the tool node idle comes unframed before the next line.
CELLS = {0xA1B2C3: {"mode": 0, "slots": [0xD4E5F6]}, 0x778899: {"mode": 0, "slots": [0x123456]}}  # 0x123456: out of reach
MEMORY = {(19, 3015): bytes.fromhex("C0FF1CE5")}  # the wired gateway's configuration
SESSION = {}
IMAGE = {hw: " ".join(info).encode().ljust(64, b"\xff") for hw, info in FIRMWARE.items()}


def cell_answer(route, request):
    method, params, rid = request.get("method"), list(request.get("params") or []), request.get("id")
    node = 0xA1B2C3 if route == 19 else None
    while method in ("wrpc", "rm", "fdcw") and params:
        if method == "wrpc":
            node = params.pop(0)
        method = params.pop(0)
    cell = CELLS.get(node)
    if method == "id" and node in NODES:
        return {"id": rid, "result": [NODES[node][1]]}
    if method == "info.r" and node in NODES and params[:1] == [0]:
        return {"id": rid, "result": [node]}
    if method == "slot.get" and cell and len(params) == 2:
        if params[0] >= len(cell["slots"]):
            return {"id": rid, "error": ["SLOT", "no node in slot %s" % params[0]]}
        address = cell["slots"][params[0]]
        return {"id": rid, "result": [(address, NODES.get(address, (0, "", False))[1])[params[1]]]}
    if method == "mcmode" and cell:
        if params:
            cell["mode"] = params[0]
        return {"id": rid, "result": [cell["mode"]]}
    if method == "slot.count" and cell:
        return {"id": rid, "result": [len(cell["slots"])]}
    if method == "netw.detach" and (cell or node in NODES):
        if cell and params:
            if params[0] >= len(cell["slots"]):
                return {"id": rid, "error": ["SLOT", "no node in slot %s" % params[0]]}
            node = cell["slots"][params[0]]
        NODES.pop(node, None)
        for other in CELLS.values():
            if node in other["slots"]:
                other["slots"].remove(node)
        return {"id": rid, "result": [0]}
    if method == "fw.upgrade" and params:
        if params[0] not in FIRMWARE:
            return {"id": rid, "error": ["HW", "no component %s" % params[0]]}
        SESSION[route] = (params[0], bytearray(MEMORY.get((route, params[0]), IMAGE[params[0]])))
        return {"id": rid, "result": [0]}
    if method in ("fw.write", "fw.read", "fw.finish") and route in SESSION:
        hw, image = SESSION[route]
        if method == "fw.write":
            data = bytes.fromhex(params[1])
            image.extend(bytes(max(0, params[0] + len(data) - len(image))))
            image[params[0]:params[0] + len(data)] = data
            return {"id": rid, "result": [0]}
        if method == "fw.read":
            return {"id": rid, "result": [image[params[0]:params[0] + params[1]].hex().upper()]}
        MEMORY[(route, hw)] = bytes(SESSION.pop(route)[1])
        return {"id": rid, "result": [0]}
    return answer(request)


def main():
    master, slave = pty.openpty()
    tty.setraw(slave)
    print(os.ttyname(slave), flush=True)
    buffer = b""
    while True:
        try:
            chunk = os.read(master, 4096)
        except OSError:
            return
        if not chunk:
            return
        buffer += chunk
        while b"\n" in buffer:
            line, buffer = buffer.split(b"\n", 1)
            sys.stderr.write("%r\n" % line)
            if line.startswith(b"\x01") and line[1:2] != b"{":
                line = line[1:]
            if b"\x10" not in line or b"{" not in line or "radio" in sys.argv and line.startswith(b"\x13"):
                continue
            text, crc = line[line.index(b"{"):].split(b"\x10", 1)
            if crc[:2].decode("ascii", "replace").upper() != "%02X" % crc8(text):
                continue
            replies = cell_answer(line[0], json.loads(text))
            for reply in replies if isinstance(replies, list) else [replies]:
                reply = json.dumps(reply, separators=(",", ":")).encode()
                os.write(master, reply + b"\x10" + ("%02X" % crc8(reply)).encode() + b"\n")


if __name__ == "__main__":
    main()
