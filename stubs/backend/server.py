#!/usr/bin/env python3
"""
Stand-in for the app's own back end (not ours to run): one small HTTP server on this machine that
answers the REST calls the app makes and the GraphQL operations Amplify API sends, keeping what it is
sent and answering from it. Standard library only.

  python3 stubs/backend/server.py [--host HOST] [--port PORT] [--port-file FILE] [--data FILE]

PORT 0 (the default) takes a free port; the URL is printed and, with --port-file, written to FILE.
Every base URL it hands out (in the config lookup) is built from the Host header of the request,
so the app reaches it under whatever name the app used: no address is fixed here.

Paths (each also answered under /v1, /v2 and /lookup, the three REST base URLs it hands out):
  POST /?encrypt                     remote config lookup -> LookupResponse {config:{amplify, legacy, rest}}
  POST /graphql                      Amplify API: sync queries, create/update/delete mutations,
                                     healthDataPut* mutations (records kept under /healthdata/<field>),
                                     the exportUserData mutation (requests kept under /exportUserData),
                                     COPPA remediation: startCoppaRemediation (status STARTED, a
                                     90-day deadline), getCoppaRemediationDeadline, and
                                     completeCoppaRemediation (kept under /completeCoppaRemediation,
                                     status COMPLETE) on the current user,
                                     caregiver invitations and relationships (generate, accept,
                                     list, list by patient, revoke),
                                     the pre-appointment questionnaire that is due
                                     (getAppointmentQuestionnaireDetails)
                                     the questionnaire types and their questions
                                     (listQuestionnaireLabels: labels of the kept Questionnaire
                                     items; getQuestionnaireDetails(label))
  GET /graphql/realtime (websocket)  AppSync's real-time subscriptions (RFC 6455 framing, graphql-ws
                                     messages): connection_init -> connection_ack and ka keep-alives,
                                     start -> start_ack for onCreate/onUpdate/onDelete<Model>, a data
                                     message for each matching mutation kept, stop -> complete.
                                     The app reaches it through StandInRealtime (stubs/src), since
                                     Amplify builds this address without the endpoint's port.
  GET|PUT|DELETE /users/             the signed-in user (PUT keeps it, GET answers it)
  PUT /devices/registry/, DELETE /devices/registry/{token}
  POST /push/events, GET|POST /caregivers/ (legacy data shares, as {"results": ...}),
                                     PATCH|DELETE /caregivers/{id}
  GET|POST /content-service/{bookmarks,interests,votes}, DELETE .../{id}, GET /content-service/categories
  GET /content-recommendation/recommendations, GET /insights/{userId} (see insights()), POST /validate/ (400 with an
                                     email field error when a kept user has the email)
  POST /pdf/v4/insights_summary/     a plain one-page PDF made from the request, base64
  POST|GET /garsavex/{iam,cognito}/session[/{id}]   age-verification sessions (status CREATED until
                                     decided)
  POST /garsavex/verify/{id}         the session URL: the ID-verification SDK stand-in sends the
                                     document's {name, birthdate}; the session becomes APPROVED when
                                     the name is the session's and the holder is 18 or over, else
                                     NAME_ERROR / AGE_ERROR
  GET /contentful/spaces/{space}[/environments/{env}/{locales,content_types,sync,entries,assets}]
                                     Contentful's delivery API for the learn tab's articles: the
                                     content set of contentful.json (beside this file, or --content
                                     FILE), answered for any space and token
Any other collection path: POST appends, GET lists ({"items": [...]}), DELETE removes by id.
GET /_state shows everything kept. POST /_fail {path, code[, containing]} answers the next request to that
path (whose body holds `containing`, when given) with that status (a test's server error).
"""
import argparse
import base64
import datetime
import gzip
import hashlib
import json
import os
import re
import sys
import threading
import time
import urllib.parse
import uuid
import zoneinfo
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

LOCK = threading.Lock()
STATE = {
    "users": {},        # email -> user
    "current": None,    # email of the last user looked up or saved
    "collections": {},  # path -> list of items
    "models": {},       # GraphQL model name -> {id: item}
    "sessions": {},     # age-verification session id -> session
}
FAILING = {}            # path -> (status, body text) its next such request is answered with (POST /_fail)
DATA_FILE = None
CONTENT_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "contentful.json")
VERSION_PREFIXES = ("/v1", "/v2", "/lookup")


def now_iso():
    return time.strftime("%Y-%m-%dT%H:%M:%S.000Z", time.gmtime())


def save():
    if DATA_FILE:
        with open(DATA_FILE, "w") as f:
            json.dump(STATE, f)


def default_user(email):
    name = email.split("@")[0] if email else "user"
    return {
        "id": str(uuid.uuid5(uuid.NAMESPACE_URL, "user:" + (email or ""))),
        "email": email or "user@example.com",
        "name": name,
        "accepted_at": now_iso(),
        "phone_number": None,
        "marketing_opt_in": False,
        "birthdate": None,
        "gender": None,
        "is_minor": False,
        "email_verified": True,
        "created_at": now_iso(),
        "updated_at": now_iso(),
        "analytics_id": str(uuid.uuid5(uuid.NAMESPACE_URL, "analytics:" + (email or ""))),
        "profile_share_code_requested": False,
        "roles": ["APP_PATIENT"],
    }


def config_for(base, email):
    """The app config the lookup answers: Amplify (API on /graphql) and the REST base URLs."""
    return {
        "amplify": {
            "UserAgent": "aws-amplify-cli/2.0",
            "Version": "1.0",
            "api": {"plugins": {"awsAPIPlugin": {
                "Epsy": {"endpointType": "GraphQL", "endpoint": base + "/graphql",
                         "region": "us-east-1", "authorizationType": "API_KEY", "apiKey": "stand-in"},
                # One GraphQL API: a request that names no API (SimpleGraphQLRequest, DataStore)
                # is refused by the API plugin when two are of the same endpoint type.
                "EpsyIAM": {"endpointType": "REST", "endpoint": base,
                            "region": "us-east-1", "authorizationType": "API_KEY", "apiKey": "stand-in"},
            }}},
            "storage": {"plugins": {"awsS3StoragePlugin": {"bucket": "stand-in", "region": "us-east-1"}}},
        },
        "legacy": base + "/v1/",
        "rest": base + "/v2/",
        "lookup": base + "/lookup/",
        "contentful": base + "/contentful/",
        "email": email,
    }


def document_status(session, document):
    """The decision on a verification session from the document data sent for it: NAME_ERROR unless
    the name is the session's first and last name, AGE_ERROR unless the date of birth (yyyy-mm-dd)
    gives 18 years or more today (the app's caregiver age), else APPROVED."""
    def words(text):
        return " ".join((text or "").lower().split())
    expected = words("%s %s" % (session.get("firstName") or "", session.get("lastName") or ""))
    if words(document.get("name")) != expected:
        return "NAME_ERROR"
    try:
        born = time.strptime(document.get("birthdate") or "", "%Y-%m-%d")
    except ValueError:
        return "AGE_ERROR"
    today = time.localtime()
    age = today.tm_year - born.tm_year - ((today.tm_mon, today.tm_mday) < (born.tm_mon, born.tm_mday))
    return "APPROVED" if age >= 18 else "AGE_ERROR"


def minimal_pdf(title):
    """A plain one-page PDF whose only text is the title (letters outside Latin-1 as "?"): no server
    of ours renders the report."""
    text = re.sub(r"[()\\]", "", title or "Report")
    stream = "BT /F1 18 Tf 72 720 Td (%s) Tj ET" % text
    objs = [
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R "
        "/Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length %d >>\nstream\n%s\nendstream" % (len(stream), stream),
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    ]
    out = "%PDF-1.4\n"
    offsets = []
    for i, o in enumerate(objs, 1):
        offsets.append(len(out))
        out += "%d 0 obj\n%s\nendobj\n" % (i, o)
    xref = len(out)
    out += "xref\n0 %d\n0000000000 65535 f \n" % (len(objs) + 1)
    out += "".join("%010d 00000 n \n" % off for off in offsets)
    out += "trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objs) + 1, xref)
    return base64.b64encode(out.encode("latin-1", "replace")).decode("ascii")


def insights(user_id, params, zone_name):
    """GET /insights/{userId}: the user's kept events between start and end (days in the user's
    time zone, both included) summed up, per bucket of `aggregate` (day, week or month; weeks and
    months start on the calendar's Monday and first day), per calendar month, and for the window of
    the same length before. Day seizures are those from 08:00 to 20:00 (the app's default day)."""
    try:
        zone = zoneinfo.ZoneInfo(zone_name or "UTC")
    except (zoneinfo.ZoneInfoNotFoundError, ValueError):
        zone = datetime.timezone.utc
    start, end = (datetime.date.fromisoformat(params[k]) for k in ("start", "end"))
    aggregate = params.get("aggregate", "day")

    def events(model, first=start, last=end):
        with LOCK:
            kept = list(STATE["models"].get(model, {}).values())
        for item in kept:
            if not item.get("_deleted") and item.get("userId") == user_id and item.get("eventAt"):
                at = datetime.datetime.fromisoformat(item["eventAt"]).astimezone(zone)
                if first <= at.date() <= last:
                    yield item, at

    def bucket(day, kind):
        if kind == "month":
            return day.replace(day=1)
        return day - datetime.timedelta(days=day.weekday()) if kind == "week" else day

    def ranked(lists):
        counts = {}
        for names in lists:
            for name in names or []:
                counts[name] = counts.get(name, 0) + 1
        order = sorted(counts, key=lambda n: -counts[n])
        return [counts[n] for n in order], order

    def totals(seizures, auras):
        def count(field, value):
            return sum(1 for s, _ in seizures if (s.get(field) or "NOT_SURE") == value)
        by_type = {}
        for s, _ in seizures:
            if s.get("seizureType"):
                by_type[s["seizureType"]] = by_type.get(s["seizureType"], 0) + 1
        return {"total_count": len(seizures), "convulsive_count": count("convulsive", "YES"),
                "not_convulsive_count": count("convulsive", "NO"),
                "not_sure_convulsive_count": count("convulsive", "NOT_SURE"),
                "aware_count": count("aware", "YES"), "not_aware_count": count("aware", "NO"),
                "not_sure_aware_count": count("aware", "NOT_SURE"), "auras_count": len(auras),
                "mild_count": count("intensity", "MILD"), "medium_count": count("intensity", "MEDIUM"),
                "severe_count": count("intensity", "SEVERE"), "count_by_type": by_type}

    seizures, auras = list(events("SeizureEvent")), list(events("AuraEvent"))
    doses, moods = list(events("MedicationEvent")), list(events("MoodEvent"))
    singles, side_effects = list(events("SingleDoseMedicationEvent")), list(events("SideEffectEvent"))
    taken = [d for d in doses if d[0].get("userResponse") == "MEDICATION_TAKEN"]
    missed = [d for d in doses if d[0].get("userResponse") == "MEDICATION_NOT_TAKEN"]
    buckets, months, day = [], [], start
    while day <= end:
        for kind, found in ((aggregate, buckets), ("month", months)):
            if bucket(day, kind) not in found:
                found.append(bucket(day, kind))
        day += datetime.timedelta(days=1)

    def per(found, kind, items, keep=lambda item: True):
        return [sum(1 for item, at in items if bucket(at.date(), kind) == b and keep(item)) for b in found]

    current = totals(seizures, auras)
    length = end - start + datetime.timedelta(days=1)
    before = start - datetime.timedelta(days=1)
    previous = totals(list(events("SeizureEvent", start - length, before)),
                      list(events("AuraEvent", start - length, before)))
    by_day = [s for s in seizures if 8 <= s[1].hour < 20]
    trigger_count, trigger_name = ranked(s.get("triggers") for s, _ in seizures)
    effect_count, effect_name = ranked(e.get("sideEffects") for e, _ in side_effects)
    return {
        "insights": {
            "dates": [b.isoformat() + "T00:00:00" for b in buckets],
            "seizures": per(buckets, aggregate, seizures),
            "logged_medication_events": per(buckets, aggregate, taken),
            "medication_missed": per(buckets, aggregate, missed),
            "seizure_trends": {
                "total": len(seizures), "day": len(by_day), "night": len(seizures) - len(by_day),
                "convulsive": current["convulsive_count"], "non_convulsive": current["not_convulsive_count"],
                "not_sure_if_convulsive": current["not_sure_convulsive_count"],
                "aware": current["aware_count"], "non_aware": current["not_aware_count"],
                "not_sure_if_aware": current["not_sure_aware_count"], "auras": len(auras),
                "count-by-type": current["count_by_type"]},
            "hcp_report_available": bool(seizures or auras or doses),
        },
        "summary": {"seizures": len(seizures), "auras": len(auras), "life_events": len(moods),
                    "meds_taken": len(taken), "single_doses": len(singles), "side_effects": len(side_effects)},
        "has_logged": {"seizures": bool(seizures), "auras": bool(auras), "life_events": bool(moods),
                       "medications": bool(doses), "single_doses": bool(singles),
                       "side_effects": bool(side_effects)},
        "total_seizures": current,
        "total_seizures_previous_period": previous,
        "side_effects": {"count": effect_count, "side_effect": effect_name},
        "seizure_triggers": {"trigger_count": trigger_count, "trigger_name": trigger_name},
        "monthly_seizures": {
            "seizure_month": [m.isoformat() for m in months],
            "monthly_seizures_count": per(months, "month", seizures),
            "mild_count": per(months, "month", seizures, lambda s: s.get("intensity") == "MILD"),
            "medium_count": per(months, "month", seizures, lambda s: s.get("intensity") == "MEDIUM"),
            "severe_count": per(months, "month", seizures, lambda s: s.get("intensity") == "SEVERE"),
            "auras_count": per(months, "month", auras)},
    }


def acting_user(fallback_id, fallback_name):
    """The user the last REST call named, else a stand-in user (GraphQL calls carry no identity)."""
    current = STATE["users"].get(STATE["current"]) if STATE["current"] else None
    if current:
        return {"id": current["id"], "email": current.get("email"), "name": current.get("name"),
                "phoneNumber": current.get("phone_number"), "epsyIdentifier": current["id"]}
    return {"id": fallback_id, "email": fallback_id + "@example.com", "name": fallback_name, "phoneNumber": None,
            "epsyIdentifier": fallback_id}


def caregivers(op, variables, base=""):
    """Caregiver invitations and relationships: an invitation is kept with its secret token,
    accepting the token links its inviter (the patient) with a caregiver, revoking archives."""
    with LOCK:
        invitations = STATE["models"].setdefault("CaregiverInvitation", {})
        relations = STATE["models"].setdefault("CaregiverRelationship", {})
        if op == "generateCaregiverInvitation":
            inviter = acting_user("stand-in-patient", "Patient")
            token = uuid.uuid4().hex
            item = {"id": str(uuid.uuid4()), "userId": inviter["id"], "secretToken": token,
                    "relationshipType": variables.get("type") or "CAREGIVER", "redemptionLimit": 1,
                    "link": base + "/deeplinks/connection/invite?token=" + token, "createdAt": now_iso(),
                    "updatedAt": now_iso(),
                    "expiresAt": time.strftime("%Y-%m-%dT%H:%M:%S.000Z", time.gmtime(time.time() + 7 * 86400)),
                    "_inviter": inviter}
            invitations[item["id"]] = item
            save()
            return {"data": {op: {k: v for k, v in item.items() if not k.startswith("_")}}}
        if op == "acceptCaregiverInvitation":
            token = variables.get("token")
            invitation = next((i for i in invitations.values() if i.get("secretToken") == token), None)
            if invitation is None:
                return {"data": None, "errors": [{"message": "invitation not found"}]}
            caregiver = {"id": "stand-in-caregiver", "email": "caregiver@example.com", "name": "Caregiver",
                         "phoneNumber": None, "epsyIdentifier": "stand-in-caregiver"}
            item = {"id": str(uuid.uuid4()), "createdAt": now_iso(), "updatedAt": now_iso(), "archivedAt": None,
                    "userId": caregiver["id"], "patientUserId": invitation["userId"],
                    "invitationId": invitation["id"], "caregiver": caregiver, "patient": invitation["_inviter"]}
            relations[item["id"]] = item
            save()
            return {"data": {op: {k: item[k] for k in ("id", "createdAt", "updatedAt", "archivedAt", "userId",
                                                        "patientUserId", "invitationId")}}}
        live = [r for r in relations.values() if not r.get("archivedAt")]
        if op == "listCaregiverRelationshipsByPatient":
            return {"data": {op: [r for r in live if r["patientUserId"] == variables.get("userId")]}}
        if op == "listCaregiverRelationships":
            return {"data": {op: {"items": live, "nextToken": None}}}
        item = relations.get(variables.get("id"))
        if item is None:
            return {"data": None, "errors": [{"message": "relationship not found"}]}
        item["archivedAt"] = now_iso()
        item["updatedAt"] = now_iso()
        save()
        return {"data": {op: {"id": item["id"]}}}


PRE_APPOINTMENT_QUESTIONNAIRE = {
    "title": "Before your appointment",
    "questions": [
        {"title": "What would you like to talk about?", "questionType": "Text", "options": []},
        {"title": "How have your seizures been?", "questionType": "SingleChoice",
         "options": [{"id": "better", "label": "Better"}, {"id": "same", "label": "The same"},
                     {"id": "worse", "label": "Worse"}]},
    ],
}


def graphql(body, base=""):
    """Answers a sync query with the kept items of its model, a mutation by keeping its input."""
    query = body.get("query", "")
    variables = body.get("variables") or {}
    care = re.search(r"\b(generateCaregiverInvitation|acceptCaregiverInvitation|"
                     r"listCaregiverRelationshipsByPatient|revokeCaregiverRelationship|"
                     r"listCaregiverRelationships)\s*\(", query)
    if care:
        return caregivers(care.group(1), variables, base)
    if re.search(r"\bgetAppointmentQuestionnaireDetails\b", query):
        # The pre-appointment questionnaire that is due: one free-text and one single-choice question.
        return {"data": {"getAppointmentQuestionnaireDetails": PRE_APPOINTMENT_QUESTIONNAIRE}}
    if re.search(r"\blistQuestionnaireLabels\b", query):
        # The questionnaire types on offer: the labels of the kept Questionnaire items.
        with LOCK:
            kept = [q for q in STATE["models"].get("Questionnaire", {}).values() if not q.get("_deleted")]
        return {"data": {"listQuestionnaireLabels": [q.get("label") for q in kept]}}
    if re.search(r"\bgetQuestionnaireDetails\b", query):
        # The kept Questionnaire with the label asked for: its title and questions.
        with LOCK:
            found = next((q for q in STATE["models"].get("Questionnaire", {}).values()
                          if not q.get("_deleted") and q.get("label") == variables.get("label")), None)
        if found is None:
            return {"data": None, "errors": [{"message": "questionnaire not found"}]}
        return {"data": {"getQuestionnaireDetails": {k: found.get(k) for k in ("label", "title", "questions")}}}
    if re.search(r"\bexportUserData\b", query):
        # Data export request: kept, and answered as accepted.
        with LOCK:
            STATE["collections"].setdefault("/exportUserData", []).append({"requestedAt": now_iso()})
            save()
        return {"data": {"exportUserData": True}}
    if re.search(r"\bcompleteCoppaRemediation\b", query):
        # COPPA remediation completed: kept under /completeCoppaRemediation, answered as done.
        with LOCK:
            STATE["collections"].setdefault("/completeCoppaRemediation", []).append({"completedAt": now_iso()})
            STATE["users"].get(STATE["current"], {})["coppa_remediation_status"] = "COMPLETE"
            save()
        return {"data": {"completeCoppaRemediation": True}}
    remediation = re.search(r"\b(startCoppaRemediation|getCoppaRemediationDeadline)\b", query)
    if remediation:
        # The user's remediation: started with a deadline 90 days on (kept on the user), then that deadline.
        with LOCK:
            user = STATE["users"].get(STATE["current"], {})
            if remediation.group(1) == "startCoppaRemediation":
                user.update(coppa_remediation_status="STARTED", remediation_deadline_at=time.strftime(
                    "%Y-%m-%dT%H:%M:%S.000Z", time.gmtime(time.time() + 90 * 86400)))
                save()
        return {"data": {remediation.group(1): user.get("remediation_deadline_at")}}
    puts = re.findall(r"\b(healthDataPut\w+)\(input:\s*\$(\w+)\)", query)
    if puts:
        # Health data sync: one field a data type, each taking its list of records.
        with LOCK:
            for field, var in puts:
                records = (variables.get(var) or {}).get("records") or []
                STATE["collections"].setdefault("/healthdata/" + field, []).extend(records)
            save()
        return {"data": {field: True for field, _ in puts}}
    m = re.search(r"\b(sync|create|update|delete)([A-Z]\w*)\s*\(", query)
    if not m:
        return {"data": None, "errors": [{"message": "unsupported operation"}]}
    op, model = m.group(1), m.group(2)
    field = op + model
    with LOCK:
        if op == "sync":
            # DataStore's sync query names the model's plural (JournalEvents, SeizureTypeAliases):
            # the items kept under the singular it was created as, changed since lastSync.
            singular = [model[:-3] + "y", model[:-2], model[:-1]]
            items = next((STATE["models"][k] for k in singular if k in STATE["models"]), {})
            last = variables.get("lastSync") or 0
            found = [i for i in items.values() if i.get("_lastChangedAt", 0) >= last]
            return {"data": {field: {"items": found, "nextToken": None,
                                     "startedAt": int(time.time() * 1000)}}}
        items = STATE["models"].setdefault(model, {})
        inp = dict(variables.get("input") or {})
        item_id = inp.get("id") or str(uuid.uuid4())
        old = items.get(item_id, {})
        item = dict(old)
        item.update(inp)
        item["id"] = item_id
        item["__typename"] = model
        item["_version"] = old.get("_version", 0) + 1
        item["_lastChangedAt"] = int(time.time() * 1000)
        item["_deleted"] = op == "delete"
        item["createdAt"] = inp.get("createdAt") or old.get("createdAt") or now_iso()
        item["updatedAt"] = now_iso()
        items[item_id] = item
        save()
    realtime_publish(op, model, item)
    return {"data": {field: item}}


# AppSync's real-time protocol (graphql-ws over a websocket, RFC 6455) on /graphql/realtime:
# connection_init -> connection_ack, then ka keep-alives; start -> start_ack for an onCreate/onUpdate/
# onDelete<Model> subscription, whose id then gets a data message for each matching mutation;
# stop -> complete. Like the GraphQL calls, the stand-in checks no authorization: a subscription's
# arguments (DataStore's owner argument) filter nothing.
WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
KEEP_ALIVE_SECONDS = 60
START_ACK_DELAY_SECONDS = 0.5
SUBSCRIPTIONS = {}  # (connection, id) -> (operation, model, field)
SUBSCRIPTIONS_LOCK = threading.Lock()


class WebSocket:
    """One server end of a websocket: text frames out (unmasked), frames in (masked by the client)."""

    def __init__(self, rfile, wfile):
        self.rfile, self.wfile = rfile, wfile
        self.send_lock = threading.Lock()
        self.open = True

    def send_frame(self, opcode, data):
        head = bytes([0x80 | opcode])
        n = len(data)
        if n < 126:
            head += bytes([n])
        elif n < 65536:
            head += bytes([126]) + n.to_bytes(2, "big")
        else:
            head += bytes([127]) + n.to_bytes(8, "big")
        with self.send_lock:
            if not self.open:
                return
            try:
                self.wfile.write(head + data)
                self.wfile.flush()
            except OSError:
                self.open = False

    def send(self, message):
        self.send_frame(0x1, json.dumps(message).encode())

    def receive(self):
        """The next text message, or None once the connection closes."""
        message, kind = b"", None
        while True:
            head = self.rfile.read(2)
            if len(head) < 2:
                return None
            fin, opcode, n = head[0] & 0x80, head[0] & 0x0F, head[1] & 0x7F
            if n == 126:
                n = int.from_bytes(self.rfile.read(2), "big")
            elif n == 127:
                n = int.from_bytes(self.rfile.read(8), "big")
            mask = self.rfile.read(4) if head[1] & 0x80 else b"\0\0\0\0"
            data = bytes(b ^ mask[i % 4] for i, b in enumerate(self.rfile.read(n)))
            if opcode == 0x8:  # close: answered with the same code
                self.send_frame(0x8, data[:2])
                return None
            if opcode == 0x9:  # ping
                self.send_frame(0xA, data)
                continue
            if opcode == 0xA:  # pong
                continue
            if opcode != 0x0:
                kind = opcode
            message += data
            if fin:
                if kind == 0x1:
                    return message.decode("utf-8")
                message, kind = b"", None


def realtime_publish(op, model, item):
    """A data message to each subscription to this operation on this model."""
    with SUBSCRIPTIONS_LOCK:
        targets = [(ws, sid, field) for (ws, sid), (o, m, field) in SUBSCRIPTIONS.items() if o == op and m == model]
    for ws, sid, field in targets:
        ws.send({"type": "data", "id": sid, "payload": {"data": {field: item}}})


def realtime_session(ws):
    """Serves one realtime connection until the client closes it."""
    def keep_alive():
        while ws.open:
            time.sleep(KEEP_ALIVE_SECONDS)
            ws.send({"type": "ka"})
    try:
        while True:
            text = ws.receive()
            if text is None:
                break
            message = json.loads(text)
            kind, sid = message.get("type"), message.get("id")
            if kind == "connection_init":
                ws.send({"type": "connection_ack", "payload": {"connectionTimeoutMs": KEEP_ALIVE_SECONDS * 5 * 1000}})
                threading.Thread(target=keep_alive, daemon=True).start()
            elif kind == "start":
                request = json.loads(message["payload"]["data"])
                m = re.search(r"\bon(Create|Update|Delete)([A-Z]\w*)", request.get("query", ""))
                if not m:
                    ws.send({"type": "error", "id": sid,
                             "payload": {"errors": [{"message": "unsupported subscription"}]}})
                    continue
                with SUBSCRIPTIONS_LOCK:
                    SUBSCRIPTIONS[(ws, sid)] = (m.group(1).lower(), m.group(2), m.group(0))
                # Acknowledged after a network's delay, as from a remote server: the client files the
                # subscription only after sending its start, and drops an acknowledgement that comes first.
                threading.Timer(START_ACK_DELAY_SECONDS, ws.send, [{"type": "start_ack", "id": sid}]).start()
            elif kind == "stop":
                with SUBSCRIPTIONS_LOCK:
                    SUBSCRIPTIONS.pop((ws, sid), None)
                ws.send({"type": "complete", "id": sid})
            elif kind == "connection_terminate":
                break
    finally:
        ws.open = False
        with SUBSCRIPTIONS_LOCK:
            for key in [k for k in SUBSCRIPTIONS if k[0] is ws]:
                del SUBSCRIPTIONS[key]


# Contentful content types of the app's vault models (Article, Topic, ArticleImage): field id -> type.
CONTENT_TYPES = {
    "article": [("headline", "Symbol"), ("byline", "Symbol"), ("slug", "Symbol"), ("ctaTitle", "Symbol"),
                ("topics", "Entries"), ("image", "Asset"), ("body", "Text"), ("showBanner", "Boolean")],
    "topic": [("id", "Symbol"), ("name", "Symbol")],
    "image": [("file", "Object")],
}
LOCALES = [{"code": "en-US", "name": "English (United States)", "default": True, "fallbackCode": None},
           {"code": "tlh", "name": "Klingon", "default": False, "fallbackCode": "en-US"}]
CREATED = "2026-01-01T00:00:00.000Z"


def cf_link(link_type, item_id):
    return {"sys": {"type": "Link", "linkType": link_type, "id": item_id}}


def cf_array(items, **more):
    return dict({"sys": {"type": "Array"}, "total": len(items), "skip": 0, "limit": 1000, "items": items}, **more)


def contentful_content(host, space, env):
    """The content set as Contentful resources, every field given under each locale code (the
    sync form), and a token that changes when the content file does."""
    with open(CONTENT_FILE, "rb") as f:
        raw = f.read()
    data = json.loads(raw)

    def resource(kind, item_id, created, fields, content_type=None):
        sys_ = {"type": kind, "id": item_id, "space": cf_link("Space", space),
                "environment": cf_link("Environment", env), "revision": 1,
                "createdAt": created or CREATED, "updatedAt": created or CREATED}
        if content_type:
            sys_["contentType"] = cf_link("ContentType", content_type)
        return {"sys": sys_, "fields": {k: {"en-US": v} for k, v in fields.items()}}

    assets = [resource("Asset", i["id"], i.get("createdAt"), {
        "title": i.get("title"),
        "file": {"url": "//%s/contentful/images/%s" % (host, i["file"]), "fileName": i["file"],
                 "contentType": i.get("contentType", "image/png"), "details": {"size": 0}}})
        for i in data.get("images", [])]
    entries = [resource("Entry", t["id"], t.get("createdAt"), {"id": t["id"], "name": t["name"]}, "topic")
               for t in data.get("topics", [])]
    for a in data.get("articles", []):
        fields = {}
        for name, kind in CONTENT_TYPES["article"]:
            if name in a:
                value = a[name]
                if kind == "Entries":
                    value = [cf_link("Entry", v) for v in value]
                elif kind == "Asset":
                    value = cf_link("Asset", value)
                fields[name] = value
        entries.append(resource("Entry", a["id"], a.get("createdAt"), fields, "article"))
    return entries, assets, hashlib.sha1(raw).hexdigest()


def contentful_type(type_id):
    fields = []
    for name, kind in CONTENT_TYPES[type_id]:
        field = {"id": name, "name": name, "type": kind, "localized": False, "required": False}
        if kind == "Entries":
            field.update(type="Array", items={"type": "Link", "linkType": "Entry"})
        elif kind == "Asset":
            field.update(type="Link", linkType="Asset")
        fields.append(field)
    return {"sys": {"type": "ContentType", "id": type_id}, "name": type_id, "displayField": CONTENT_TYPES[type_id][0][0],
            "fields": fields}


def localized(item, locale):
    """One locale's form of a resource (what entries/assets answer unless locale=*)."""
    out = {"sys": dict(item["sys"], locale=locale), "fields": {}}
    for k, v in item["fields"].items():
        out["fields"][k] = v.get(locale, v.get("en-US"))
    return out


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        sys.stderr.write("backend: " + (fmt % args) + "\n")

    def base(self):
        return "http://" + (self.headers.get("Host") or "%s:%d" % self.server.server_address[:2])

    def body(self):
        n = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(n) if n else b""
        if self.headers.get("Transfer-Encoding") == "chunked":
            # Segment's client streams its uploads in chunks, gzipped.
            size = int(self.rfile.readline().split(b";")[0], 16)
            while size:
                raw += self.rfile.read(size)
                self.rfile.readline()
                size = int(self.rfile.readline().split(b";")[0], 16)
            self.rfile.readline()
        if self.headers.get("Content-Encoding") == "gzip":
            raw = gzip.decompress(raw)
        try:
            return json.loads(raw) if raw else {}
        except ValueError:
            return {"raw": raw.decode("utf-8", "replace")}

    def answer(self, code, payload, content_type="application/json"):
        data = payload if isinstance(payload, bytes) else (
            payload.encode() if isinstance(payload, str) else json.dumps(payload).encode())
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def path_parts(self):
        path, _, query = self.path.partition("?")
        for p in VERSION_PREFIXES:
            if path == p or path.startswith(p + "/"):
                path = path[len(p):] or "/"
        return path.rstrip("/") or "/", query

    def current_user(self):
        with LOCK:
            email = STATE["current"]
            if email is None or email not in STATE["users"]:
                user = default_user(email)
                STATE["users"][user["email"]] = user
                STATE["current"] = user["email"]
            return STATE["users"][STATE["current"]]

    def handle_any(self, method):
        path, query = self.path_parts()
        data = self.body() if method in ("POST", "PUT", "PATCH") else {}
        if path == "/_state":
            with LOCK:
                return self.answer(200, STATE)
        if path == "/_fail" and method == "POST":
            with LOCK:
                FAILING[data.get("path")] = (data.get("code"), data.get("containing") or "")
            return self.answer(200, {})
        with LOCK:
            code, containing = FAILING.get(path, (None, ""))
            if code and containing in json.dumps(data):
                del FAILING[path]
            else:
                code = None
        if code:
            return self.answer(code, {"message": "stand-in failure"})
        if method == "POST" and path == "/" and "encrypt" in query:
            email = data.get("email")
            with LOCK:
                STATE["current"] = email
            return self.answer(200, {"config": config_for(self.base(), email)})
        if path.startswith("/contentful/") and method == "GET":
            return self.contentful(path, query)
        if path == "/graphql/realtime" and method == "GET" and self.headers.get("Upgrade", "").lower() == "websocket":
            return self.realtime()
        if path == "/graphql" and method == "POST":
            return self.answer(200, graphql(data, self.base()))
        if path == "/users":
            if method == "GET":
                return self.answer(200, self.current_user())
            if method == "PUT":
                user = dict(self.current_user())
                user.update(data)
                user["updated_at"] = now_iso()
                with LOCK:
                    STATE["users"][user["email"]] = user
                    STATE["current"] = user["email"]
                    save()
                return self.answer(200, user)
            if method == "DELETE":
                with LOCK:
                    STATE["users"].pop(STATE["current"], None)
                    save()
                return self.answer(200, {})
        if path == "/pdf/v4/insights_summary" and method == "POST":
            return self.answer(200, minimal_pdf(data.get("patient_name") or data.get("title")), "application/pdf")
        if path == "/validate" and method == "POST":
            # An email that a kept user already has is refused with the back end's field error.
            email = (data.get("email") or "").strip().lower()
            with LOCK:
                taken = any(email == (known or "").lower() for known in STATE["users"])
            if taken:
                return self.answer(400, {"fields": {"email": [
                    {"code": "unique", "message": "An account with this email address already exists."}]}})
            return self.answer(200, dict(data, valid=True))
        if path.startswith("/insights/") and method == "GET":
            params = {k: v[0] for k, v in urllib.parse.parse_qs(query).items()}
            return self.answer(200, insights(path.split("/")[2], params, self.headers.get("X-Foxglove-User-Timezone")))
        if path == "/caregivers" and method in ("GET", "POST"):
            # Legacy data shares (doctor connections): a code sent is kept as a connection; the
            # clinician's side is not here, so it has no name or organisation. Answers {"results"}.
            with LOCK:
                shares = STATE["collections"].setdefault("/caregivers", [])
                if method == "GET":
                    return self.answer(200, {"results": shares})
                share = {"id": str(uuid.uuid4()), "token": data.get("token"), "name": "",
                         "organization": "", "is_active": True}
                shares.append(share)
                save()
            return self.answer(200, {"results": share})
        m = re.match(r"^.*/segment/v1/projects/([^/]+)/settings$", path)
        if m and method == "GET":
            # Segment's project settings: its own upload integration only. Uploads come to
            # <address>/segment/v1/import and are kept there.
            return self.answer(200, {"integrations": {"Segment.io": {"apiKey": m.group(1)}}})
        m = re.match(r"^/garsavex/verify/([^/]+)$", path)
        if m and method == "POST":
            # The SDK stand-in sends the document's name and date of birth to the session URL.
            with LOCK:
                session = STATE["sessions"].get(m.group(1))
                if session is None:
                    return self.answer(404, {"message": "no such session"})
                session.update(status=document_status(session, data),
                               updatedAt=time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime()))
                save()
            return self.answer(200, {"item": session})
        m = re.match(r"^/garsavex/(iam|cognito)/session(?:/([^/]+))?$", path)
        if m:
            with LOCK:
                if method == "POST":
                    sid = str(uuid.uuid4())
                    session = dict(data, id=sid, status="CREATED", url=self.base() + "/garsavex/verify/" + sid,
                                   createdAt=time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime()))
                    STATE["sessions"][sid] = session
                    save()
                    return self.answer(200, {"item": session})
                session = STATE["sessions"].get(m.group(2))
            return self.answer(200 if session else 404, {"item": session} if session else {"message": "no such session"})
        return self.collection(method, path, data)

    def realtime(self):
        """The websocket handshake (RFC 6455), then AppSync's real-time messages on this connection."""
        accept = base64.b64encode(hashlib.sha1((self.headers["Sec-WebSocket-Key"] + WS_GUID).encode()).digest())
        self.send_response(101, "Switching Protocols")
        self.send_header("Upgrade", "websocket")
        self.send_header("Connection", "Upgrade")
        self.send_header("Sec-WebSocket-Accept", accept.decode())
        self.send_header("Sec-WebSocket-Protocol", "graphql-ws")
        self.end_headers()
        self.wfile.flush()
        realtime_session(WebSocket(self.rfile, self.wfile))
        self.close_connection = True

    def contentful(self, path, query):
        """Contentful's delivery API over the content file: space, locales, content types, sync
        (everything at first, nothing more while the token is the content's), entries and assets."""
        m = re.match(r"^/contentful/spaces/([^/]+)(?:/environments/([^/]+))?(?:/(\w+))?$", path)
        if not m:
            return self.answer(404, {"sys": {"type": "Error", "id": "NotFound"}})
        space, env, kind = m.group(1), m.group(2) or "master", m.group(3)
        params = {k: v[0] for k, v in urllib.parse.parse_qs(query).items()}
        host = self.headers.get("Host") or "%s:%d" % self.server.server_address[:2]
        entries, assets, token = contentful_content(host, space, env)
        if kind is None:
            return self.answer(200, {"sys": {"type": "Space", "id": space}, "name": "Stand-in", "locales": LOCALES})
        if kind == "locales":
            return self.answer(200, cf_array([dict(l, sys={"type": "Locale", "id": l["code"]}) for l in LOCALES]))
        if kind == "content_types":
            return self.answer(200, cf_array([contentful_type(t) for t in CONTENT_TYPES]))
        if kind == "sync":
            items = [] if params.get("sync_token") == token else assets + entries
            return self.answer(200, {"sys": {"type": "Array"}, "items": items, "nextSyncUrl":
                                     "%s/contentful/spaces/%s/environments/%s/sync?sync_token=%s"
                                     % (self.base(), space, env, token)})
        if kind in ("entries", "assets"):
            items = entries if kind == "entries" else assets
            if "content_type" in params:
                items = [i for i in items if i["sys"].get("contentType", {}).get("sys", {}).get("id")
                         == params["content_type"]]
            if "sys.id" in params:
                items = [i for i in items if i["sys"]["id"] == params["sys.id"]]
            locale = params.get("locale", "en-US")
            if locale != "*":
                items = [localized(i, locale) for i in items]
                entries = [localized(i, locale) for i in entries]
                assets = [localized(i, locale) for i in assets]
            includes = {"Entry": entries, "Asset": assets} if kind == "entries" else {}
            return self.answer(200, cf_array(items, includes=includes))
        return self.answer(404, {"sys": {"type": "Error", "id": "NotFound"}})

    def collection(self, method, path, data):
        """Generic store: the path (less a trailing id) names a list of what was sent there."""
        parts = path.strip("/").split("/")
        with LOCK:
            cols = STATE["collections"]
            if method in ("POST", "PUT") and path not in ("/",):
                key = path
                items = cols.setdefault(key, [])
                item = dict(data) if isinstance(data, dict) else {"value": data}
                item.setdefault("id", str(uuid.uuid4()))
                # A device keeps one entry per token, an article one vote (a new vote replaces it).
                match = [i for i, old in enumerate(items) if old.get("id") == item["id"]
                         or (item.get("token") and old.get("token") == item.get("token"))
                         or (key == "/content-service/votes" and old.get("contentId") == item.get("contentId"))]
                if match:
                    items[match[0]] = dict(items[match[0]], **item)
                else:
                    items.append(item)
                save()
                return self.answer(200, item)
            if method == "GET":
                return self.answer(200, {"items": cols.get(path, [])})
            if method in ("DELETE", "PATCH") and len(parts) > 1:
                key, item_id = "/" + "/".join(parts[:-1]), parts[-1]
                items = cols.get(key, [])
                hit = [i for i in items if item_id in [str(v) for v in i.values()]]
                if method == "DELETE":
                    cols[key] = [i for i in items if i not in hit]
                    save()
                    return self.answer(200, {})
                for i in hit:
                    i.update(data)
                save()
                return self.answer(200 if hit else 404, hit[0] if hit else {"message": "not found"})
        return self.answer(404, {"message": "unknown path " + path})

    def do_GET(self):
        self.handle_any("GET")

    def do_POST(self):
        self.handle_any("POST")

    def do_PUT(self):
        self.handle_any("PUT")

    def do_PATCH(self):
        self.handle_any("PATCH")

    def do_DELETE(self):
        self.handle_any("DELETE")


def main():
    global DATA_FILE, CONTENT_FILE
    ap = argparse.ArgumentParser()
    ap.add_argument("--host", default="localhost")
    ap.add_argument("--port", type=int, default=0)
    ap.add_argument("--port-file")
    ap.add_argument("--data", help="JSON file to keep state in across runs")
    ap.add_argument("--content", help="Contentful content set (default: contentful.json beside this file)")
    args = ap.parse_args()
    DATA_FILE = args.data
    if args.content:
        CONTENT_FILE = args.content
    if DATA_FILE:
        try:
            with open(DATA_FILE) as f:
                STATE.update(json.load(f))
        except (OSError, ValueError):
            pass
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    url = "http://%s:%d/" % (args.host, server.server_address[1])
    if args.port_file:
        with open(args.port_file, "w") as f:
            f.write(url)
    print(url, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
