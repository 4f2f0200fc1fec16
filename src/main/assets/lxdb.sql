-- Shipped drug database (lxdb). Loaded statement by statement: every statement is one line ending with a semicolon.
-- Every name, company, price and text here is invented sample data for the app, not taken from any register.
-- Tables read by DB.java, DescrUtil.java and the library DB: g, g_search, v, r, i, xp, a, vd, w, vm, m, x, d, xs, z, promoted, banner.
CREATE TABLE g (gid INTEGER PRIMARY KEY, name TEXT NOT NULL, inn TEXT NOT NULL, atc TEXT NOT NULL, company TEXT NOT NULL);
CREATE TABLE g_search (gid INTEGER PRIMARY KEY, ix INTEGER NOT NULL, availibility INTEGER NOT NULL, refund INTEGER NOT NULL, recipe INTEGER NOT NULL, preg TEXT NOT NULL);
CREATE TABLE v (vid INTEGER PRIMARY KEY, gid INTEGER NOT NULL, name TEXT NOT NULL, dose TEXT NOT NULL, box TEXT NOT NULL, kind TEXT NOT NULL, company TEXT NOT NULL, prices TEXT NOT NULL, iid INTEGER, pid INTEGER, rid INTEGER, warns TEXT);
CREATE TABLE r (id INTEGER PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE i (id INTEGER PRIMARY KEY, descr TEXT NOT NULL);
CREATE TABLE xp (id INTEGER PRIMARY KEY, name TEXT NOT NULL, descr TEXT NOT NULL);
CREATE TABLE a (code TEXT PRIMARY KEY, descr TEXT NOT NULL);
CREATE TABLE vd (vid INTEGER PRIMARY KEY, dosage_short TEXT, dosage_long TEXT);
CREATE TABLE w (id INTEGER PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE vm (vid INTEGER NOT NULL, mid INTEGER NOT NULL);
CREATE TABLE m (id INTEGER PRIMARY KEY, name TEXT NOT NULL, name_pl TEXT NOT NULL, name_latin TEXT NOT NULL, synonym TEXT NOT NULL);
CREATE TABLE x (id INTEGER PRIMARY KEY, descr TEXT NOT NULL);
CREATE TABLE d (id INTEGER PRIMARY KEY, name TEXT NOT NULL, descr TEXT NOT NULL);
CREATE TABLE xs (id INTEGER PRIMARY KEY, name TEXT NOT NULL, descr TEXT NOT NULL);
CREATE TABLE z (gid INTEGER NOT NULL, caption TEXT NOT NULL, value TEXT NOT NULL, ix INTEGER NOT NULL);
CREATE TABLE promoted (gid INTEGER);
CREATE TABLE banner (id INTEGER PRIMARY KEY, gid INTEGER, ourl TEXT, text TEXT);
CREATE INDEX v_gid ON v(gid);
CREATE INDEX vm_vid ON vm(vid);
CREATE INDEX z_gid ON z(gid);
-- Drug groups. atc has no spaces, gid 3 has the combined code "A + B", gid 10 has no INN and no ATC.
-- gids 4 and 7 share the name "Bolofen" and differ in kind (the list shows "name (kind)").
INSERT INTO g (gid, name, inn, atc, company) VALUES (1, 'Gastrolek', 'omeprazol', 'A02BC01', 'Wisłomed S.A.'), (2, 'Amoksilek', 'amoksycylina', 'J01CA04', 'Bursztyn Pharma Sp. z o.o.'), (3, 'Helikombi', 'omeprazol + amoksycylina', 'A02BC01 + J01CA04', 'Mazurfarm S.A.'), (4, 'Bolofen', 'ibuprofen', 'M01AE01', 'Tatrafarm S.A.'), (5, 'Serdomag', 'kwas acetylosalicylowy', 'B01AC06', 'Karpacka Wytwórnia Leków');
INSERT INTO g (gid, name, inn, atc, company) VALUES (6, 'Termopar', 'paracetamol', 'N02BE01', 'Odrolek Sp. z o.o.'), (7, 'Bolofen', 'ibuprofen', 'M01AE01', 'Tatrafarm S.A.'), (8, 'Artrewis', 'metotreksat', 'L04AX03', 'Wisłomed S.A.'), (9, 'Magnowis', 'magnezu cytrynian', 'A12CC04', 'Bałtycka Farmacja S.A.'), (10, 'Nerwomix', '', '', 'Zielarnia Podhalańska');
INSERT INTO g (gid, name, inn, atc, company) VALUES (11, 'Onkowis', 'cisplatyna', 'L01XA01', 'Mazurfarm S.A.'), (12, '3-Dermalen', 'hydrokortyzonu octan', 'D07AA02', 'Odrolek Sp. z o.o.'), (13, 'Glukowal', 'metformina', 'A10BA02', 'Bursztyn Pharma Sp. z o.o.'), (14, 'Enalkor', 'enalapryl', 'C09AA02', 'Tatrafarm S.A.'), (15, 'Tyrowal', 'lewotyroksyna sodowa', 'H03AA01', 'Karpacka Wytwórnia Leków');
INSERT INTO g (gid, name, inn, atc, company) VALUES (16, 'Nastrolin', 'sertralina', 'N06AB06', 'Wisłomed S.A.'), (17, 'Pulmowent', 'salbutamol', 'R03AC02', 'Bałtycka Farmacja S.A.'), (18, 'Alerkaps', 'cetyryzyna', 'R06AE07', 'Karpacka Wytwórnia Leków'), (19, 'Wenodiol', 'diosmina', 'C05CA03', 'Odrolek Sp. z o.o.'), (20, 'Zasypin', 'zolpidem', 'N05CF02', 'Mazurfarm S.A.');
-- List order (ix) and filter data. availibility/refund/recipe: 10 = YES, 1 = NO, 11 = ALL (mixed). preg: one letter per pregnancy category.
INSERT INTO g_search (gid, ix, availibility, refund, recipe, preg) VALUES (12, 1, 10, 1, 1, 'C'), (18, 2, 10, 1, 1, 'B'), (2, 3, 11, 10, 10, 'B'), (8, 4, 10, 10, 10, 'X'), (4, 5, 10, 1, 1, 'CD'), (7, 6, 1, 1, 1, 'CD'), (14, 7, 10, 10, 10, 'CD');
INSERT INTO g_search (gid, ix, availibility, refund, recipe, preg) VALUES (1, 8, 10, 11, 11, 'C'), (13, 9, 10, 10, 10, 'B'), (3, 10, 11, 10, 10, 'BC'), (9, 11, 10, 1, 1, ''), (16, 12, 10, 10, 10, 'C'), (10, 13, 1, 1, 1, ''), (11, 14, 10, 10, 10, 'D');
INSERT INTO g_search (gid, ix, availibility, refund, recipe, preg) VALUES (17, 15, 10, 10, 10, 'C'), (5, 16, 10, 10, 11, 'CD'), (6, 17, 10, 1, 1, 'B'), (15, 18, 10, 10, 10, 'A'), (19, 19, 10, 1, 1, ''), (20, 20, 10, 1, 10, 'C');
-- Routes of administration.
INSERT INTO r (id, name) VALUES (1, 'doustnie'), (2, 'na skórę'), (3, 'dożylnie'), (4, 'wziewnie'), (5, 'podskórnie lub domięśniowo');
-- Version descriptions (HTML).
INSERT INTO i (id, descr) VALUES (1, '<b>Opakowanie:</b> blister z folii PVC/Al w tekturowym pudełku.<br/><b>Przechowywanie:</b> w temperaturze poniżej 25°C.');
INSERT INTO i (id, descr) VALUES (2, '<b>Opakowanie:</b> butelka z ciemnego szkła z miarką.<br/>Po przygotowaniu zawiesinę przechowywać w lodówce do 7 dni.');
INSERT INTO i (id, descr) VALUES (3, '<b>Lek cytotoksyczny.</b><br/>Przygotowanie wyłącznie w pracowni leków cytostatycznych.');
INSERT INTO i (id, descr) VALUES (4, '<b>Opakowanie:</b> pojemnik ciśnieniowy z ustnikiem.<br/>Przed użyciem wstrząsnąć.');
INSERT INTO i (id, descr) VALUES (5, '<b>Opakowanie:</b> tuba aluminiowa.<br/>Tylko do użytku zewnętrznego.');
-- Indication symbols. 10563193 and 26389095 have their own colours, "Lz" changes the availability view.
INSERT INTO xp (id, name, descr) VALUES (10563193, 'Rp', 'Lek wydawany z przepisu lekarza.'), (26389095, 'OTC', 'Lek wydawany bez przepisu lekarza.'), (31000001, 'Lz', 'Lek stosowany wyłącznie w lecznictwie zamkniętym.'), (31000002, 'Rpw', 'Lek zawierający substancję psychotropową, wydawany z przepisu lekarza.');
-- ATC descriptions. The join removes spaces from a.code, so "N02B E01" matches g.atc 'N02BE01'.
INSERT INTO a (code, descr) VALUES ('A02BC01', 'Omeprazol'), ('J01CA04', 'Amoksycylina'), ('M01AE01', 'Ibuprofen'), ('B01AC06', 'Kwas acetylosalicylowy'), ('N02B E01', 'Paracetamol'), ('L04AX03', 'Metotreksat');
INSERT INTO a (code, descr) VALUES ('A12CC04', 'Magnezu cytrynian'), ('L01XA01', 'Cisplatyna'), ('D07AA02', 'Hydrokortyzon'), ('A10BA02', 'Metformina'), ('C09AA02', 'Enalapryl'), ('H03AA01', 'Lewotyroksyna sodowa');
INSERT INTO a (code, descr) VALUES ('N06AB06', 'Sertralina'), ('R03AC02', 'Salbutamol'), ('R06AE07', 'Cetyryzyna'), ('C05CA03', 'Diosmina'), ('N05CF02', 'Zolpidem');
-- Warnings. All ids have 7 digits. 2000001-2000003 are the availability states.
INSERT INTO w (id, name) VALUES (1000001, 'Lek zawiera laktozę'), (1000002, 'Lek może upośledzać zdolność prowadzenia pojazdów'), (1000003, 'Lek zawiera substancję psychotropową'), (1000004, 'Przechowywać w lodówce (2-8°C)'), (1000005, 'Lek cytotoksyczny - stosować środki ochrony osobistej');
INSERT INTO w (id, name) VALUES (2000001, 'Lek dostępny w hurtowniach'), (2000002, 'Lek czasowo niedostępny'), (2000003, 'Lek niedostępny w obrocie');
-- Payment levels (labels of PaymentsLevel).
INSERT INTO xs (id, name, descr) VALUES (1, '100%', 'Odpłatność pełna'), (2, '50%', 'Odpłatność 50% limitu'), (3, '30%', 'Odpłatność 30% limitu'), (4, 'R', 'Odpłatność ryczałtowa'), (5, 'B', 'Bezpłatnie do wysokości limitu'), (6, 'S', 'Bezpłatnie dla pacjentów, którzy ukończyli 75 lat'), (7, 'C', 'Bezpłatnie dla kobiet w ciąży');
-- Refund scopes. Names starting with "Program lekowy" or "Chemioterapia" are drug programmes, their descr is the attachment name.
INSERT INTO d (id, name, descr) VALUES (10, 'Program lekowy: leczenie chorych z aktywną postacią reumatoidalnego zapalenia stawów', 'B.12'), (12, 'Chemioterapia: nowotwory złośliwe jądra i jajnika', 'C.14');
INSERT INTO d (id, name, descr) VALUES (20, 'Pacjenci po przeszczepach narządów', ''), (21, 'Eradykacja Helicobacter pylori w chorobie wrzodowej', '');
-- Off-label indications.
INSERT INTO x (id, descr) VALUES (7, 'Profilaktyka zakrzepicy u chorych po zabiegach naczyniowych'), (8, 'Zakażenia u dzieci poniżej 6. roku życia'), (9, 'Zaburzenia lękowe u młodzieży');
-- Versions. prices: xs|code|d|x per price, -1 = none. warns: w ids in ascending order, NULL or '' = none.
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (101, 1, 'Gastrolek', '20 mg', '28 kaps.', 'kapsułki dojelitowe twarde', 'Wisłomed S.A.', '-1|18.40|-1|-1|3|5.52|-1|-1', 1, 10563193, 1, '1000001,2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (102, 1, 'Gastrolek', '20 mg', '14 kaps.', 'kapsułki dojelitowe twarde', 'Wisłomed S.A.', '-1|12.99|-1|-1', 1, 26389095, 1, '2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (103, 1, 'Gastrolek', '40 mg', '28 kaps.', 'kapsułki dojelitowe twarde', 'Wisłomed S.A.', '-1|X|-1|-1|3|7.80|-1|-1', 1, 10563193, 1, '2000002');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (201, 2, 'Amoksilek', '500 mg', '16 tabl.', 'tabletki powlekane', 'Bursztyn Pharma Sp. z o.o.', '-1|14.20|-1|-1|2|7.10|-1|8', 1, 10563193, 1, '1000001,2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (202, 2, 'Amoksilek', '1000 mg', '16 tabl.', 'tabletki powlekane', 'Bursztyn Pharma Sp. z o.o.', '-1|24.90|-1|-1|2|12.45|-1|-1', 1, 10563193, 1, '2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (203, 2, 'Amoksilek', '250 mg/5 ml', '1 butelka 100 ml', 'proszek do sporządzania zawiesiny doustnej', 'Bursztyn Pharma Sp. z o.o.', '-1|11.30|-1|-1|4|3.20|-1|-1', 2, 10563193, 1, '2000003');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (301, 3, 'Helikombi', '20 mg + 1000 mg', '14 kaps. + 28 tabl.', 'zestaw', 'Mazurfarm S.A.', '-1|45.60|21|-1|3|13.68|21|-1', 1, 10563193, 1, '1000002,2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (302, 3, 'Helikombi', '40 mg + 1000 mg', '14 kaps. + 28 tabl.', 'zestaw', 'Mazurfarm S.A.', '-1|52.10|21|-1|3|15.63|21|-1', 1, 10563193, 1, '2000002');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (401, 4, 'Bolofen', '200 mg', '20 tabl.', 'tabletki powlekane', 'Tatrafarm S.A.', '-1|9.99|-1|-1', 1, 26389095, 1, '2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (402, 4, 'Bolofen', '400 mg', '10 tabl.', 'tabletki powlekane', 'Tatrafarm S.A.', '-1|11.49|-1|-1', 1, 26389095, 1, NULL);
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (403, 4, 'Bolofen Forte', '400 mg', '30 tabl.', 'tabletki powlekane', 'Tatrafarm S.A.', '-1|24.99|-1|-1', 1, 26389095, 1, '1000002,2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (501, 5, 'Serdomag', '75 mg', '60 tabl.', 'tabletki dojelitowe', 'Karpacka Wytwórnia Leków', '-1|7.20|-1|-1|4|3.20|-1|-1|6|0|-1|-1', 1, 10563193, 1, '1000001,2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (502, 5, 'Serdomag', '150 mg', '60 tabl.', 'tabletki dojelitowe', 'Karpacka Wytwórnia Leków', '-1|8.90|-1|-1|4|3.20|-1|7|6|0|-1|7', 1, 10563193, 1, '2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (601, 6, 'Termopar', '500 mg', '10 tabl.', 'tabletki', 'Odrolek Sp. z o.o.', '-1|4.99|-1|-1', NULL, 26389095, 1, '');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (602, 6, 'Termopar', '500 mg', '50 tabl.', 'tabletki', 'Odrolek Sp. z o.o.', '-1|12.99|-1|-1', NULL, 26389095, 1, '2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (603, 6, 'Termopar Junior', '120 mg/5 ml', '1 butelka 100 ml', 'zawiesina doustna', 'Odrolek Sp. z o.o.', '-1|8.49|-1|-1', 2, 26389095, 1, NULL);
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (701, 7, 'Bolofen dla dzieci', '100 mg/5 ml', '1 butelka 100 ml', 'zawiesina doustna', 'Tatrafarm S.A.', '-1|13.50|-1|-1', 2, 26389095, 1, '2000003');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (702, 7, 'Bolofen dla dzieci', '200 mg/5 ml', '1 butelka 100 ml', 'zawiesina doustna', 'Tatrafarm S.A.', '-1|X|-1|-1', 2, 26389095, 1, '2000003');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (801, 8, 'Artrewis', '2,5 mg', '50 tabl.', 'tabletki', 'Wisłomed S.A.', '-1|21.30|-1|-1|4|3.20|-1|-1', 1, 10563193, 1, '1000005,2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (802, 8, 'Artrewis', '10 mg/ml', '1 amp.-strzyk. 1 ml', 'roztwór do wstrzykiwań', 'Wisłomed S.A.', '-1|0|10|-1', 3, 10563193, 5, '1000004,1000005,2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (803, 8, 'Artrewis', '15 mg/0,3 ml', '4 amp.-strzyk.', 'roztwór do wstrzykiwań', 'Wisłomed S.A.', '-1|0|10|-1|4|3.20|-1|-1', 3, 10563193, 5, '1000005,2000002');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (804, 8, 'Artrewis', '20 mg/0,4 ml', '4 amp.-strzyk.', 'roztwór do wstrzykiwań', 'Wisłomed S.A.', '4|3.20|-1|-1|-1|0|10|-1', 3, 10563193, 5, NULL);
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (901, 9, 'Magnowis', '100 mg Mg', '50 tabl.', 'tabletki', 'Bałtycka Farmacja S.A.', '-1|15.99|-1|-1', NULL, 26389095, 1, '2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (902, 9, 'Magnowis', '100 mg Mg', '100 tabl.', 'tabletki', 'Bałtycka Farmacja S.A.', '-1|26.50|-1|-1', NULL, 26389095, 1, NULL);
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1001, 10, 'Nerwomix', '', '20 tabl.', 'tabletki powlekane', 'Zielarnia Podhalańska', '-1|X|-1|-1', NULL, NULL, NULL, '2000003');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1002, 10, 'Nerwomix', '', '100 ml', 'syrop', 'Zielarnia Podhalańska', '', NULL, NULL, NULL, NULL);
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1101, 11, 'Onkowis', '0,5 mg/ml', '1 fiol. 20 ml', 'koncentrat do sporządzania roztworu do infuzji', 'Mazurfarm S.A.', '-1|0|12|-1', 3, 31000001, 3, '1000005,2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1102, 11, 'Onkowis', '1 mg/ml', '1 fiol. 50 ml', 'koncentrat do sporządzania roztworu do infuzji', 'Mazurfarm S.A.', '-1|0|12|-1|5|0|20|-1', 3, 31000001, 3, '1000005,2000002');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1201, 12, '3-Dermalen', '10 mg/g', '1 tuba 15 g', 'krem', 'Odrolek Sp. z o.o.', '-1|11.99|-1|-1', 5, 26389095, 2, '2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1301, 13, 'Glukowal', '500 mg', '60 tabl.', 'tabletki powlekane', 'Bursztyn Pharma Sp. z o.o.', '-1|6.80|-1|-1|4|3.20|-1|-1|6|0|-1|-1|7|0|-1|-1', 1, 10563193, 1, '1000001,2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1302, 13, 'Glukowal', '850 mg', '60 tabl.', 'tabletki powlekane', 'Bursztyn Pharma Sp. z o.o.', '-1|9.10|-1|-1|4|3.20|-1|-1', 1, 10563193, 1, '2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1303, 13, 'Glukowal XR', '1000 mg', '60 tabl.', 'tabletki o przedłużonym uwalnianiu', 'Bursztyn Pharma Sp. z o.o.', '-1|11.40|-1|-1|4|4.10|-1|-1', 1, 10563193, 1, NULL);
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1401, 14, 'Enalkor', '5 mg', '30 tabl.', 'tabletki', 'Tatrafarm S.A.', '-1|5.40|-1|-1|3|1.62|-1|-1|6|0|-1|-1', 1, 10563193, 1, '1000001,2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1402, 14, 'Enalkor', '10 mg', '60 tabl.', 'tabletki', 'Tatrafarm S.A.', '-1|9.80|-1|-1|3|2.94|-1|-1|6|0|-1|-1', 1, 10563193, 1, '1000001,2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1403, 14, 'Enalkor', '20 mg', '30 tabl.', 'tabletki', 'Tatrafarm S.A.', '-1|8.20|-1|-1|3|2.46|-1|-1', 1, 10563193, 1, '2000002');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1501, 15, 'Tyrowal', '25 µg', '50 tabl.', 'tabletki', 'Karpacka Wytwórnia Leków', '-1|7.10|-1|-1|4|3.20|-1|-1|7|0|-1|-1', 1, 10563193, 1, '2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1502, 15, 'Tyrowal', '50 µg', '50 tabl.', 'tabletki', 'Karpacka Wytwórnia Leków', '-1|7.40|-1|-1|4|3.20|-1|-1|7|0|-1|-1', 1, 10563193, 1, '2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1503, 15, 'Tyrowal', '100 µg', '50 tabl.', 'tabletki', 'Karpacka Wytwórnia Leków', '-1|7.90|-1|-1|4|3.20|-1|-1|7|0|-1|-1', 1, 10563193, 1, '2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1504, 15, 'Tyrowal', '150 µg', '50 tabl.', 'tabletki', 'Karpacka Wytwórnia Leków', '-1|8.60|-1|-1|4|3.20|-1|-1', 1, 10563193, 1, '2000002');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1601, 16, 'Nastrolin', '50 mg', '28 tabl.', 'tabletki powlekane', 'Wisłomed S.A.', '-1|19.90|-1|-1|3|6.12|-1|9', 1, 10563193, 1, '1000002,2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1602, 16, 'Nastrolin', '100 mg', '28 tabl.', 'tabletki powlekane', 'Wisłomed S.A.', '-1|34.50|-1|-1|3|10.35|-1|-1', 1, 10563193, 1, '1000002,2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1701, 17, 'Pulmowent', '100 µg/dawkę', '1 inhalator 200 dawek', 'aerozol inhalacyjny', 'Bałtycka Farmacja S.A.', '-1|21.00|-1|-1|4|4.80|-1|-1|6|0|-1|-1', 4, 10563193, 4, '2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1702, 17, 'Pulmowent', '5 mg/ml', '1 butelka 20 ml', 'roztwór do nebulizacji', 'Bałtycka Farmacja S.A.', '-1|16.40|-1|-1|2|8.20|-1|-1', NULL, 10563193, 4, '2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1801, 18, 'Alerkaps', '10 mg', '7 tabl.', 'tabletki powlekane', 'Karpacka Wytwórnia Leków', '-1|8.99|-1|-1', 1, 26389095, 1, '1000001,1000002,2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1802, 18, 'Alerkaps', '10 mg', '30 tabl.', 'tabletki powlekane', 'Karpacka Wytwórnia Leków', '-1|17.99|-1|-1', 1, 26389095, 1, '1000001,1000002');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1901, 19, 'Wenodiol', '500 mg', '30 tabl.', 'tabletki powlekane', 'Odrolek Sp. z o.o.', '-1|22.99|-1|-1', NULL, 26389095, 1, '2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (1902, 19, 'Wenodiol', '1000 mg', '60 tabl.', 'tabletki powlekane', 'Odrolek Sp. z o.o.', '-1|49.99|-1|-1', NULL, 26389095, 1, '2000001');
INSERT INTO v (vid, gid, name, dose, box, kind, company, prices, iid, pid, rid, warns) VALUES (2001, 20, 'Zasypin', '10 mg', '20 tabl.', 'tabletki powlekane', 'Mazurfarm S.A.', '-1|16.80|-1|-1', 1, 31000002, 1, '1000002,1000003,2000001');
-- Dosages (HTML) for some versions only.
INSERT INTO vd (vid, dosage_short, dosage_long) VALUES (101, '20 mg raz na dobę rano', '<b>Choroba wrzodowa:</b> 20 mg raz na dobę przez 4 tygodnie.<br/><b>Refluks:</b> 20-40 mg raz na dobę przez 4-8 tygodni.');
INSERT INTO vd (vid, dosage_short, dosage_long) VALUES (201, '500 mg co 8 godzin', '<b>Dorośli:</b> 500 mg co 8 godzin przez 7 dni.<br/><b>Dzieci:</b> 25-50 mg/kg mc. na dobę w dawkach podzielonych.');
INSERT INTO vd (vid, dosage_short, dosage_long) VALUES (301, 'Zestaw przez 7 dni', '<b>Schemat:</b> 1 kapsułka omeprazolu i 2 tabletki amoksycyliny dwa razy na dobę przez 7 dni.');
INSERT INTO vd (vid, dosage_short, dosage_long) VALUES (401, '200-400 mg co 4-6 godzin', '<b>Dorośli:</b> 200-400 mg co 4-6 godzin.<br/>Nie stosować więcej niż 1200 mg na dobę bez porady lekarza.');
INSERT INTO vd (vid, dosage_short, dosage_long) VALUES (801, '<b>7,5 mg</b> raz w tygodniu', '<b>RZS:</b> 7,5 mg raz w tygodniu, zwiększane stopniowo do 25 mg.<br/>Przyjmować <u>raz w tygodniu</u>, zawsze w tym samym dniu.');
INSERT INTO vd (vid, dosage_short, dosage_long) VALUES (1301, '500 mg 2-3 razy na dobę', NULL);
INSERT INTO vd (vid, dosage_short, dosage_long) VALUES (1601, NULL, '<b>Depresja:</b> 50 mg raz na dobę.<br/>Dawkę można zwiększać co tydzień o 50 mg do 200 mg.');
-- Substances (m) and their versions (vm). m.name is English. Diosmin (16) has no Polish name.
INSERT INTO m (id, name, name_pl, name_latin, synonym) VALUES (1, 'omeprazole', 'omeprazol', 'omeprazolum', ''), (2, 'amoxicillin', 'amoksycylina', 'amoxicillinum', 'amoxicillin trihydrate'), (3, 'ibuprofen', 'ibuprofen', 'ibuprofenum', ''), (4, 'acetylsalicylic acid', 'kwas acetylosalicylowy', 'acidum acetylsalicylicum', 'ASA');
INSERT INTO m (id, name, name_pl, name_latin, synonym) VALUES (5, 'paracetamol', 'paracetamol', 'paracetamolum', 'acetaminophen'), (6, 'methotrexate', 'metotreksat', 'methotrexatum', ''), (7, 'magnesium citrate', 'magnezu cytrynian', 'magnesii citras', ''), (8, 'cisplatin', 'cisplatyna', 'cisplatinum', '');
INSERT INTO m (id, name, name_pl, name_latin, synonym) VALUES (9, 'hydrocortisone acetate', 'hydrokortyzonu octan', 'hydrocortisoni acetas', ''), (10, 'metformin', 'metformina', 'metforminum', ''), (11, 'enalapril', 'enalapryl', 'enalaprilum', ''), (12, 'levothyroxine sodium', 'lewotyroksyna sodowa', 'levothyroxinum natricum', '');
INSERT INTO m (id, name, name_pl, name_latin, synonym) VALUES (13, 'sertraline', 'sertralina', 'sertralinum', ''), (14, 'salbutamol', 'salbutamol', 'salbutamolum', 'albuterol'), (15, 'cetirizine', 'cetyryzyna', 'cetirizinum', ''), (16, 'diosmin', '', 'diosminum', ''), (17, 'zolpidem', 'zolpidem', 'zolpidemum', '');
INSERT INTO vm (vid, mid) VALUES (101, 1), (102, 1), (103, 1), (201, 2), (202, 2), (203, 2), (301, 1), (301, 2), (302, 1), (302, 2), (401, 3), (402, 3), (403, 3), (501, 4), (502, 4), (601, 5), (602, 5), (603, 5), (701, 3), (702, 3);
INSERT INTO vm (vid, mid) VALUES (801, 6), (802, 6), (803, 6), (804, 6), (901, 7), (902, 7), (1101, 8), (1102, 8), (1201, 9), (1301, 10), (1302, 10), (1303, 10), (1401, 11), (1402, 11), (1403, 11);
INSERT INTO vm (vid, mid) VALUES (1501, 12), (1502, 12), (1503, 12), (1504, 12), (1601, 13), (1602, 13), (1701, 14), (1702, 14), (1801, 15), (1901, 16), (1902, 16), (2001, 17);
-- Shipped descriptions: gid 3 and gid 4 only.
INSERT INTO z (gid, caption, value, ix) VALUES (3, 'Wskazania', 'Eradykacja <i>Helicobacter pylori</i> u dorosłych z chorobą wrzodową żołądka lub dwunastnicy.', 1), (3, 'Dawkowanie', 'Omeprazol 20 mg i amoksycylina 1000 mg dwa razy na dobę przez 7 dni.', 2), (3, 'Przeciwwskazania', 'Nadwrażliwość na penicyliny lub inne antybiotyki beta-laktamowe.', 3), (3, 'Działania niepożądane', 'Biegunka, nudności, ból głowy, wysypka.', 4);
INSERT INTO z (gid, caption, value, ix) VALUES (4, 'Wskazania', 'Bóle o nasileniu łagodnym do umiarkowanego, gorączka.', 1), (4, 'Dawkowanie', 'Dorośli: 200-400 mg co 4-6 godzin, nie więcej niż 1200 mg na dobę.', 2), (4, 'Przeciwwskazania', 'Czynna choroba wrzodowa, ciężka niewydolność nerek lub wątroby, III trymestr ciąży.', 3), (4, 'Ciąża i laktacja', 'Nie stosować w III trymestrze ciąży. W I i II trymestrze tylko w razie konieczności.', 4), (4, 'Interakcje', 'Nie stosować razem z innymi NLPZ.', 5);
-- Promoted groups (shown under "*") and the banner.
INSERT INTO promoted (gid) VALUES (3), (17);
INSERT INTO banner (id, gid, ourl, text) VALUES (1, 9, NULL, 'Poznaj Magnowis');
