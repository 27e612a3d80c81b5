/*
 * Builds a fixed catalogue of football leagues by turning a two-dimensional table of club names,
 * row by row, into League objects held in one list. The constructor does all the work. It pairs
 * each hardcoded label and integer with one table row by that row's index, so the table's row
 * order and the constructor's indices must stay in step. Callers read the result only through
 * getAlleLeagues, which returns the same list every time for a given instance. Nothing is loaded
 * from outside, and each new instance rebuilds the whole list from the literals.
 */
package garrozo.tapsoft.com.packopenerforfut18.Classes;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds the league table data and the list built from it. Both fields are package-private and are
 * filled entirely at construction. No method here adds, removes or reloads leagues afterwards.
 */
public class LeaguesHelper {

    /**
     * Rows are positional: row i is tied to a league name only by the constructor call that reads
     * leaguesWithCLubs[i], so inserting or moving a row shifts every later league onto the wrong
     * clubs. There are 43 rows, indices 0 to 42, and the constructor reads each exactly once. Rows
     * vary in length from one name (rows 27, 29 and 41) to 27 names (row 4), so no code should
     * assume a fixed number of clubs per league.
     */
    String[][] leaguesWithCLubs = {
            {"Aalborg BK", "Aarhus GF", "AC Horsens", "Brøndby IF", "Esbjerg fB", "FC København", "FC Midtjylland",
             "FC Nordsjælland", "Hobro IK", "Odense Boldklub", "Randers FC", "SønderjyskE"},
            {"Club Brugge KV", "KAA Gent", "KAS Eupen", "KRC Genk", "KSV Cercle Brugge", "KV Kortrijk", "KV Oostende",
             "Royal Antwerp FC", "Royal Excel Mouscron", "RSC Anderlecht", "Sint-Truidense VV", "Sporting Charleroi",
             "Sporting Lokeren", "Standard de Liège", "SV Zulte-Waregem", "Waasland-Beveren"},
            {"ADO Den Haag", "Ajax", "AZ", "De Graafschap", "Excelsior", "FC Emmen", "FC Groningen", "FC Utrecht",
             "Feyenoord", "Fortuna Sittard", "Heracles Almelo", "NAC Breda", "PEC Zwolle", "PSV", "SC Heerenveen",
             "Vitesse", "VVV-Venlo", "Willem II"},
            {"Arsenal", "Bournemouth", "Brighton & Hove Albion", "Burnley", "Cardiff City", "Chelsea", "Crystal Palace",
             "Everton", "Fulham", "Huddersfield Town", "Leicester City", "Liverpool", "Manchester City",
             "Manchester United", "Newcastle United", "Southampton", "Tottenham Hotspur", "Watford", "West Ham United", "Wolverhampton Wanderers"},
            {"Aston Villa", "Birmingham City", "Blackburn Rovers", "Bolton Wanderers", "Brentford", "Bristol City",
             "Derby County", "Hull City", "Ipswich Town", "Leeds United", "Middlesbrough", "Millwall", "Norwich City", "Nottingham Forest", "Peterborough United", "Preston North End", "Queens Park Rangers", "Reading", "Rochdale", "Rotherham United", "Sheffield United", "Sheffield Wednesday", "Stoke City", "Swansea City", "West Bromwich Albion", "Wigan Athletic", "Wycombe Wanderers"},
            {"Amiens SC", "Angers SCO", "AS Monaco Football Club SA", "AS Saint-Étienne", "Dijon FCO",
             "En Avant de Guingamp", "FC Girondins de Bordeaux", "FC Nantes", "LOSC Lille", "Montpellier Hérault SC",
             "Nîmes Olympique", "OGC Nice", "Olympique de Marseille", "Olympique Lyonnais", "Paris Saint-Germain", "RC Strasbourg Alsace", "Stade de Reims", "Stade Malherbe Caen", "Stade Rennais FC", "Toulouse Football Club"},
            {"AJ Auxerre", "AS Nancy Lorraine", "Athlétic Club Ajaccio", "Chamois Niortais Football Club",
             "Clermont Foot 63", "ESTAC Troyes", "FC Lorient", "FC Sochaux-Montbéliard", "Football Club de Metz",
             "Gazélec Football Club Ajaccio", "Grenoble Foot 38", "Havre Athletic Club", "La Berrichonne de Châteauroux", "Paris FC", "Racing Club de Lens", "Red Star FC", "Stade Brestois 29", "US Orléans Loiret Football", "Valenciennes FC"},
            {"1. FC Nürnberg", "1. FSV Mainz 05", "Bayer 04 Leverkusen", "Borussia Dortmund",
             "Borussia Mönchengladbach", "Eintracht Frankfurt", "FC Augsburg", "FC Bayern München", "FC Schalke 04",
             "Fortuna Düsseldorf", "Hannover 96", "Hertha BSC", "RB Leipzig", "Sport-Club Freiburg", "SV Werder Bremen",
             "TSG 1899 Hoffenheim", "VfB Stuttgart", "VfL Wolfsburg"},
            {"1. FC Heidenheim 1846", "1. FC Köln", "1. FC Magdeburg", "1. FC Union Berlin", "DSC Arminia Bielefeld",
             "FC Erzgebirge Aue", "FC Ingolstadt 04", "FC St. Pauli", "Hamburger SV", "Holstein Kiel", "MSV Duisburg",
             "SC Paderborn 07", "SG Dynamo Dresden", "SpVgg Greuther Fuerth", "SSV Jahn Regensburg",
             "SV Darmstadt 98", "SV Sandhausen", "VfL Bochum 1848"},
            {"Atalanta", "Bologna", "Cagliari", "Chievo Verona", "Empoli", "Fiorentina",
             "Frosinone", "Genoa", "Inter", "Juventus", "Lazio", "Milan", "Napoli", "Parma",
             "Roma", "Sampdoria", "Sassuolo", "SPAL", "Torino", "Udinese"},
            {"Ascoli", "Benevento", "Brescia", "Carpi", "Cittadella", "Cosenza Calcio", "Cremona",
             "Crotone", "Foggia", "Hellas Verona", "La Spezia", "Lecce", "Livorno", "Padova",
             "Palermo", "Perugia", "Pescara", "Salerno", "Venezia"},
            {"Atlanta United", "Chicago Fire Soccer Club", "Colorado Rapids", "Columbus Crew SC", "D.C. United",
             "FC Dallas", "Houston Dynamo", "Impact Montréal", "LA Galaxy", "Los Angeles Football Club",
             "Minnesota United FC", "New England Revolution", "New York City FC", "New York Red Bulls",
             "Orlando City Soccer Club", "Philadelphia Union", "Portland Timbers", "Real Salt Lake",
             "San Jose Earthquakes", "Seattle Sounders FC", "Sporting Kansas City", "Toronto FC",
             "Vancouver Whitecaps FC"},
            {"FK Haugesund", "IK Start", "Kristiansund BK", "Lillestrøm SK", "Molde FK", "Odds BK",
             "Ranheim Fotball", "Rosenborg BK", "Sarpsborg 08 FF", "SK Brann", "Stabæk Fotball", "Strømsgodset IF",
             "Tromsø IL", "Vålerenga Fotball"},
            {"Aberdeen", "Celtic", "Dundee FC", "Heart of Midlothian", "Hibernian", "Kilmarnock", "Motherwell",
             "Rangers FC", "St. Johnstone FC"},
            {"Athletic Club", "Atlético Madrid", "CD Leganés", "D. Alavés", "FC Barcelona",
             "Getafe CF", "Girona FC", "Levante UD", "R. Valladolid CF", "Rayo Vallecano",
             "RC Celta", "RCD Espanyol", "Real Betis", "Real Madrid", "Real Sociedad", "SD Eibar", "SD Huesca",
             "Sevilla FC", "Valencia CF", "Villarreal CF"},
            {"AD Alcorcón", "Albacete Bpie", "CA Osasuna", "CD Lugo", "CD Numancia", "CD Tenerife", "CF Reus", "Cádiz CF",
             "Córdoba CF", "Elche CF", "Extremadura UD", "Granada CF", "Málaga CF", "Nàstic", "R. Oviedo", "R. Sporting",
             "R. Zaragoza", "Rayo Majadahonda", "RC Deportivo", "RCD Mallorca", "UD Almería", "UD Las Palmas"},
            {"AIK", "BK Häcken", "Djurgårdens IF", "GIF Sundsvall", "Hammarby IF", "IF Elfsborg", "IFK Göteborg",
             "IFK Norrköping", "IK Sirius", "Kalmar FF", "Malmö FF", "Örebro SK", "Östersunds FK"},
            {"Accrington Stanley", "Barnsley", "Blackpool", "Bradford City", "Bristol Rovers", "Burton Albion",
             "Charlton Athletic", "Doncaster Rovers", "Fleetwood Town", "Hamilton Academical FC", "Luton Town",
             "Oxford United", "Plymouth Argyle", "Portsmouth", "Scunthorpe United", "Shrewsbury",
             "Southend United", "Sunderland", "Walsall"},
            {"Crawley Town", "Grimsby Town", "Lincoln City", "Mansfield Town", "Milton Keynes Dons", "Notts County",
             "Oldham Athletic", "Stevenage"},
            {"AEK Athens", "Olympiacos CFP", "Panathinaikos FC", "PAOK"},
            {"Bohemian FC", "Cork City", "Dundalk"},
            {"Arka Gdynia", "Cracovia", "Górnik Zabrze", "Jagiellonia Białystok", "Korona Kielce", "Lech Poznań",
             "Lechia Gdańsk", "Legia Warszawa", "Piast Gliwice", "Pogoń Szczecin", "Wisła Kraków", "Wisła Płock",
             "Zagłębie Lubin", "Śląsk Wrocław"},
            {"Akhisar Belediyespor", "Alanyaspor", "Antalyaspor", "Atiker Konyaspor", "Beşiktaş JK", "Bursaspor",
             "Büyükşehir Belediye Erzurumspor", "Evkur Yeni Malatyaspor", "Fenerbahçe SK", "Galatasaray SK",
             "Göztepe SK", "Kasimpaşa SK", "Kayserispor", "Medipol Başakşehir FK", "MKE Ankaragücü", "Sivasspor",
             "Trabzonspor", "Çaykur Rizespor"},
            {"FC Admira Wacker Mödling", "FC Red Bull Salzburg", "FC Wacker Innsbruck", "FK Austria Wien",
             "LASK Linz", "SCR Altach", "SK Rapid Wien", "SK Sturm Graz", "SV Mattersburg", "Wolfsberger AC"},
            {"Daegu FC", "FC Seoul", "Gangwon FC", "GyeongNam FC", "Incheon United FC", "Jeju United FC",
             "Jeonbuk Hyundai Motors", "Jeonnam Dragons", "Pohang Steelers", "Sangju Sangmu FC",
             "Suwon Samsung Bluewings", "Ulsan Hyundai Horang-i"},
            {"BSC Young Boys", "FC Basel", "FC Lugano", "FC Luzern", "FC Sion", "FC St. Gallen", "FC Thun",
             "FC Zürich", "Grasshopper Club Zürich", "Neuchâtel Xamax"},
            {"Boavista FC", "CD Feirense", "CF Os Belenenses", "Chaves", "CS Marítimo", "Desportivo Aves",
             "FC Porto", "Funchal", "Moreirense FC", "Portimonense SC", "Rio Ave FC", "Santa Clara", "SC Braga",
             "SL Benfica", "Sporting CP", "Tondela", "Vitória Guimarães", "Vitória Setúbal"},
            {"GNK Dinamo Zagreb"},
            {"Slavia Praha", "Sparta Praha", "Viktoria Plzeň"},
            {"HJK Helsinki"},
            {"FC Dynamo Kyiv", "Shakhtar Donetsk"},
            {"Audax Italiano", "CD Antofagasta", "CD Everton de Viña del Mar", "CD Huachipato", "CD O'Higgins",
             "CD Palestino", "CD Universidad de Concepción", "CD Viñazur", "Club Deportes Temuco", "Curicó Unido",
             "Deportes Iquique", "San Luis de Quillota", "Universidad Católica", "Universidad de Chile", "Unión Española", "Unión La Calera"},
            {"Alianza Petrolera", "América de Cali", "Atlético Bucaramanga", "Atlético Huila", "Atlético Nacional",
             "Deportes Tolima", "Deportivo Cali", "Deportivo Pasto", "Envigado FC", "Independiente Medellín",
             "Independiente Santa Fe", "Jaguares Fútbol Club", "Junior FC", "La Equidad", "Millonarios FC",
             "Once Caldas", "Patriotas Boyacá FC", "Rionegro Águilas"},
            {"Club América", "Club Atlas", "Club León", "Club Necaxa", "Club Tijuana", "Cruz Azul",
             "Deportivo Toluca", "Guadalajara", "Lobos B.U.A.P.", "Monarcas Morelia", "Monterrey", "Pachuca", "Puebla",
             "Querétaro", "Santos Laguna", "Tiburones Rojos de Veracruz", "Tigres U.A.N.L.", "U.N.A.M."},
            {"Kaizer Chiefs", "Orlando Pirates"},
            {"Cerezo Osaka", "F.C. Tokyo", "Gamba Osaka", "Hokkaido Consadole Sapporo", "Júbilo Iwata",
             "Kashima Antlers", "Kashiwa Reysol", "Kawasaki Frontale", "Nagoya Grampus", "Sagan Tosu",
             "Sanfrecce Hiroshima", "Shimizu S-Pulse", "Shonan Bellmare", "Urawa Red Diamonds", "V-Varen Nagasaki",
             "Vegalta Sendai", "Vissel Kobe", "Yokohama F・Marinos"},
            {"Al Ahli", "Al Batin", "Al Faisaly", "Al Fateh", "Al Fayha", "Al Hilal", "Al Ittihad", "Al Nassr",
             "Al Qadisiyah", "Al Raed", "Al Shabab", "Al Taawoun", "Al Wehda", "Al-Hazem FC", "Ettifaq FC",
             "Ohod Club"},
            {"Adelaide United", "Brisbane Roar", "Melbourne City", "Melbourne Victory", "Newcastle Jets",
             "Perth Glory", "Sydney FC", "Wellington Phoenix", "Western Sydney Wanderers"},
            {"Argentinos Juniors", "Atlético Tucumán", "Belgrano de Córdoba", "Buenos Aires",
             "Club Atlético Aldosivi", "Club Atlético Banfield", "Club Atlético Huracán", "Club Atlético Lanús",
             "Club Atlético Talleres", "Club Atlético Tigre", "Colón de Santa Fe", "Defensa y Justicia",
             "Estudiantes de La Plata", "Gimnasia y Esgrima La Plata", "Godoy Cruz", "Independiente", "Newell's Old Boys",
             "Patronato", "Racing Club", "River Plate", "Rosario Central", "San Lorenzo de Almagro",
             "San Martín", "San Martín de Tucumán", "Unión de Santa Fe", "Vélez Sarsfield"},
            {"Beijing Guoan", "Beijing Renhe", "Changchun Yatai FC", "Chongqing Lifan FC", "Dalian Yifang FC",
             "Guangzhou Evergrande Taobao", "Guangzhou R&F FC", "Guizhou Hengfeng FC", "Hebei China Fortune FC",
             "Henan Jianye FC", "Jiangsu Suning FC", "Shandong Luneng Taishan", "Shanghai Greenland Shenhua FC",
             "Shanghai SIPG FC", "Tianjin Quanjian FC", "Tianjin TEDA FC"},
            {"1. FC Kaiserslautern", "Eintracht Braunschweig", "FC Hansa Rostock", "FC Würzburger Kickers",
             "FSV Zwickau", "Karlsruher SC", "KFC Uerdingen 05", "SC Fortuna Köln", "SC Preußen Münster",
             "SG Sonnenhof Großaspach", "SpVgg Unterhaching", "SV Wehen-Wiesbaden", "TSV 1860 München",
             "VfL Osnabrück", "VfR Aalen"},
            {"Icons"},
            {"CSKA Moscow", "Lokomotiv Moscow", "Spartak Moscow"}
    };


    /**
     * Starts empty because field initializers run before the constructor body, and ends with 43
     * entries in the order of the add calls below. Index k of this list matches row k of the table
     * only because the adds run in row order.
     */
    ArrayList<League> alleLeagues = new ArrayList<>();

    /**
     * Returns the field itself rather than a copy, so a caller that adds, removes or reorders
     * elements changes what every later caller on this instance sees. Separate LeaguesHelper
     * instances each build their own list and do not share such changes.
     */
    public ArrayList<League> getAlleLeagues() {
        return alleLeagues;
    }

    /**
     * Java runs both field initializers before this body, so leaguesWithCLubs can already be
     * indexed here and alleLeagues is an empty list ready for add. Each call wraps one row with
     * Arrays.asList, which gives a fixed-size list backed by that row rather than a copy: set on
     * it writes into leaguesWithCLubs, while add or remove throws UnsupportedOperationException.
     * The integer arguments rise from 1 in the first call to 3006 in the last, and each one is
     * paired with a row only by the index in the same call.
     */
    public LeaguesHelper(){
        // Example of the pairing: the label "Superliga" and 1 go with row 0, so the list passed to
        // League holds the 12 names from "Aalborg BK" to "SønderjyskE".
        alleLeagues.add(new League("Superliga", 1, Arrays.asList(leaguesWithCLubs[0])));
        alleLeagues.add(new League("Belgium Pro League", 4, Arrays.asList(leaguesWithCLubs[1])));
        alleLeagues.add(new League("Eredivisie", 10, Arrays.asList(leaguesWithCLubs[2])));
        // Row 3 gives this league 20 names. Nothing checks that a label matches its row, so a
        // wrong index here would silently attach a different country's clubs to this label.
        alleLeagues.add(new League("Premier League", 13, Arrays.asList(leaguesWithCLubs[3])));
        // Row 4 is the longest row, at 27 names.
        alleLeagues.add(new League("EFL Championship", 14, Arrays.asList(leaguesWithCLubs[4])));
        alleLeagues.add(new League("Ligue 1 Conforama", 16, Arrays.asList(leaguesWithCLubs[5])));
        alleLeagues.add(new League("Domino’s Ligue 2", 17, Arrays.asList(leaguesWithCLubs[6])));
        alleLeagues.add(new League("Bundesliga", 19, Arrays.asList(leaguesWithCLubs[7])));
        alleLeagues.add(new League("Bundesliga 2", 20, Arrays.asList(leaguesWithCLubs[8])));
        alleLeagues.add(new League("Serie A TIM", 31, Arrays.asList(leaguesWithCLubs[9])));
        alleLeagues.add(new League("Calcio B", 32, Arrays.asList(leaguesWithCLubs[10])));
        alleLeagues.add(new League("Major League Soccer", 39, Arrays.asList(leaguesWithCLubs[11])));
        alleLeagues.add(new League("Eliteserien", 41, Arrays.asList(leaguesWithCLubs[12])));
        // Row 13 holds 9 names and row 18, used a few lines below, holds 8. The number of clubs in
        // a league comes only from its row's length, not from any size rule in the code.
        alleLeagues.add(new League("Scottish Premiership", 50, Arrays.asList(leaguesWithCLubs[13])));
        alleLeagues.add(new League("LaLiga Santander", 53, Arrays.asList(leaguesWithCLubs[14])));
        // Row 15 is the second of the two Spanish-named rows, the one that starts with "AD
        // Alcorcón". Row 14 belongs to the call just above.
        alleLeagues.add(new League("LaLiga 1 I 2 I 3", 54, Arrays.asList(leaguesWithCLubs[15])));
        alleLeagues.add(new League("Allsvenskan", 56, Arrays.asList(leaguesWithCLubs[16])));
        alleLeagues.add(new League("EFL League One", 60, Arrays.asList(leaguesWithCLubs[17])));
        alleLeagues.add(new League("EFL League Two", 61, Arrays.asList(leaguesWithCLubs[18])));
        alleLeagues.add(new League("Hellas Liga", 63, Arrays.asList(leaguesWithCLubs[19])));
        alleLeagues.add(new League("SSE Airtricity League", 65, Arrays.asList(leaguesWithCLubs[20])));
        alleLeagues.add(new League("Ekstraklasa", 66, Arrays.asList(leaguesWithCLubs[21])));
        alleLeagues.add(new League("Süper Lig", 68, Arrays.asList(leaguesWithCLubs[22])));
        alleLeagues.add(new League("Österreichische Fußball-Bundesliga", 80, Arrays.asList(leaguesWithCLubs[23])));
        alleLeagues.add(new League("K LEAGUE Classic", 83, Arrays.asList(leaguesWithCLubs[24])));
        alleLeagues.add(new League("Raiffeisen Super League", 189, Arrays.asList(leaguesWithCLubs[25])));
        alleLeagues.add(new League("Liga NOS", 308, Arrays.asList(leaguesWithCLubs[26])));
        // Rows 27 and 29 each hold a single name, so this league and the Finnliiga league two
        // lines below each get a one-element list.
        alleLeagues.add(new League("Liga Hrvatska", 317, Arrays.asList(leaguesWithCLubs[27])));
        alleLeagues.add(new League("Česká Liga", 319, Arrays.asList(leaguesWithCLubs[28])));
        alleLeagues.add(new League("Finnliiga", 322, Arrays.asList(leaguesWithCLubs[29])));
        alleLeagues.add(new League("Ukrayina Liha", 332, Arrays.asList(leaguesWithCLubs[30])));
        alleLeagues.add(new League("Campeonato Scotiabank", 335, Arrays.asList(leaguesWithCLubs[31])));
        alleLeagues.add(new League("Liga Dimayor", 336, Arrays.asList(leaguesWithCLubs[32])));
        alleLeagues.add(new League("LIGA Bancomer MX", 341, Arrays.asList(leaguesWithCLubs[33])));
        // Row 34 holds two names, and rows 19, 20, 28, 30 and 42 hold two to four. Code that picks
        // clubs from these leagues must cope with very short lists.
        alleLeagues.add(new League("South African FL", 347, Arrays.asList(leaguesWithCLubs[34])));
        alleLeagues.add(new League("Meiji Yasuda J1 League", 349, Arrays.asList(leaguesWithCLubs[35])));
        alleLeagues.add(new League("Saudi Professional League", 350, Arrays.asList(leaguesWithCLubs[36])));
        alleLeagues.add(new League("Hyundai A-League", 351, Arrays.asList(leaguesWithCLubs[37])));
        // Row 38 has 26 names, one fewer than row 4.
        alleLeagues.add(new League("SAF", 353, Arrays.asList(leaguesWithCLubs[38])));
        alleLeagues.add(new League("CSL", 2012, Arrays.asList(leaguesWithCLubs[39])));
        alleLeagues.add(new League("3. Liga", 2076, Arrays.asList(leaguesWithCLubs[40])));
        // Row 41 holds one name, the same text as the label, so this league's club list is the
        // single entry "Icons".
        alleLeagues.add(new League("Icons", 2118, Arrays.asList(leaguesWithCLubs[41])));
        // This is the last call and uses row 42, the final row. A row appended to the table needs
        // its own call here, or it is never turned into a League.
        alleLeagues.add(new League("League of Russia", 3006, Arrays.asList(leaguesWithCLubs[42])));
    }


}
